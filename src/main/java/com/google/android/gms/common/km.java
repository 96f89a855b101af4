/*
 * Subclass of fi whose constructor hands bytes to the parent and whose b returns h.a's result.
 */
package com.google.android.gms.common;

final class km extends fi {
	km(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected final byte[] b(){
		return h.a("");
	}
}
