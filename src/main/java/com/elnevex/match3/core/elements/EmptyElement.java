/*
 * Placeholder for a cell with nothing in it. It never matches, swaps, is removed, falls or
 * explodes, so board logic passes over it. createClone copies only position and type.
 */
package com.elnevex.match3.core.elements;

import com.elnevex.match3.core.GameElement;
import com.elnevex.match3.core.Match3Board;
import com.elnevex.match3.core.enums.ElementType;

public final class EmptyElement extends GameElement {
	public EmptyElement() {
	}

	public EmptyElement(int col, int row, ElementType elementType, Match3Board board) {
		super(col, row, elementType, board);
	}

	public final boolean isMatchable() {
		return false;
	}

	public final boolean canSwap() {
		return false;
	}

	public final boolean canRemove() {
		return false;
	}

	public final boolean canFall() {
		return false;
	}

	public final boolean isExplodable() {
		return false;
	}

	public final GameElement createClone() {
		EmptyElement clone = new EmptyElement();
		clone.col = col;
		clone.row = row;
		clone.elementType = elementType;
		return clone;
	}
}
