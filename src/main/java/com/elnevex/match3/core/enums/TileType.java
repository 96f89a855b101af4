/*
 * Two tile kinds with a data code; the image is the constant name under elements, e.g.
 * elements/tile1.
 */
package com.elnevex.match3.core.enums;

/**
 * 地块类型，关卡数据中写在元素代码的"/"之后，例如"A/t2"。
 */
public enum TileType {
	tile1("t1"), tile2("t2");

	private final String code;

	TileType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public String getImageName() {
		return "elements/" + name();
	}
}
