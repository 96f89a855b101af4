/*
 * Subclass of fi that passes its byte array to fi's constructor and overrides b().
 */
package com.google.android.gms.common;

final class n extends fi {
    n(byte[] payload) { super(payload); }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
