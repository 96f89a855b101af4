/*
 * Four movement directions; falling elements move with bottom.
 */
package com.elnevex.match3.core.enums;

public enum Direction {
	top, bottom, left, right
}
