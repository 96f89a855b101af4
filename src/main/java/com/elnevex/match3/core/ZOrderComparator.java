/*
 * Orders board elements by ascending row, so row 2 sorts before row 5. Both arguments are cast to
 * GameElement.
 */
package com.elnevex.match3.core;

import java.util.Comparator;

final class ZOrderComparator implements Comparator {
	final Match3Board owner;

	ZOrderComparator(Match3Board owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		GameElement element1 = (GameElement) arg0;
		GameElement element2 = (GameElement) arg1;
		return element1.getRow() - element2.getRow();
	}
}
