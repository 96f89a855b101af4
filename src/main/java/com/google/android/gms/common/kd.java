/*
 * Subclass of fi that passes its bytes to the parent constructor and supplies b's bytes from h.a.
 */
package com.google.android.gms.common;

final class kd extends fi {
	kd(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected final byte[] b(){
		return h.a("");
	}
}
