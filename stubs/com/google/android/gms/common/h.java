/*
 * Stand-in for the obfuscated Google Play services class that src/main/java's
 * com.google.android.gms.common classes build on (outside code): a holder of embedded bytes.
 * a(String) decodes nothing; the strings given to it are empty.
 */
package com.google.android.gms.common;

abstract class h {
	static byte[] a(String s) {
		return new byte[0];
	}
}
