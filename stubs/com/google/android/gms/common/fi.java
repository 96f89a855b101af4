/*
 * Stand-in for the obfuscated Google Play services class (outside code) that the classes in
 * src/main/java's com.google.android.gms.common extend: bytes given at construction, plus the
 * bytes each subclass gives from b().
 */
package com.google.android.gms.common;

abstract class fi extends h {
	private final byte[] data;

	fi(byte[] data) {
		this.data = data;
	}

	protected abstract byte[] b();
}
