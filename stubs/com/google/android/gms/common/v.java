/*
 * Stand-in for an obfuscated Google Play services class (outside code), one of the entries of
 * u_2.a; shaped like its neighbours (see fi).
 */
package com.google.android.gms.common;

final class v extends fi {
	v(byte[] data) {
		super(data);
	}

	@Override
	protected byte[] b() {
		return h.a("");
	}
}
