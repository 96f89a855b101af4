/*
 * Subclass of fi that forwards constructor bytes upward and overrides b with the bytes h.a
 * returns.
 */
package com.google.android.gms.common;

final class kl extends fi {
	kl(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected final byte[] b(){
		return h.a("");
	}
}
