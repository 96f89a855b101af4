/*
 * Subclass of fi that hands its byte array to the superclass and overrides b to return h.a of an
 * empty string.
 */
package com.google.android.gms.common;

final class hs extends fi {

    hs(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
