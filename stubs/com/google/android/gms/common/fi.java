/*
 * Stand-in for the obfuscated Google Play services class (outside code) that the classes in
 * src/main/java's com.google.android.gms.common extend: each subclass gives its bytes at
 * construction and from b().
 */
package com.google.android.gms.common;

abstract class fi extends h {
	fi(byte[] data) {
	}

	protected abstract byte[] b();
}
