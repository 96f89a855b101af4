package com.elnevex.match3.core.enums;

/**
 * 元素类型。A-F为六种普通元素，其余为特殊元素；代码用于关卡数据和通关目标。
 */
public enum ElementType {
	A("A"), B("B"), C("C"), D("D"), E("E"), F("F"),
	goal("G"), blank("#"), devourer("V"),
	barrier("I"), barrier2("I2"), barrier3("I3"), barrier4("I4"),
	dropableBarrier("X");

	private final String code;

	ElementType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * The blank hole draws the transparent common/blank region; every other type has its own
	 * region in the elements atlas, e.g. elements/eleA.
	 */
	public String getImageName() {
		if (this == blank) {
			return "common/blank";
		}
		if (code.length() == 1 && "ABCDEF".contains(code)) {
			return "elements/ele" + code;
		}
		return "elements/" + name();
	}

	/** 普通元素和目标元素参与连链检测。 */
	public boolean isCheckMatch() {
		return "ABCDEF".contains(code) && code.length() == 1 || this == goal;
	}

	/** 按代码查找类型，未知代码返回null。 */
	public static ElementType fromCode(String code) {
		for (ElementType t : values()) {
			if (t.code.equals(code)) {
				return t;
			}
		}
		return null;
	}
}
