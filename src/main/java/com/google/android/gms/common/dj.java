/*
 * Subclass of fi that hands its bytes to fi and returns h.a's result from b().
 */
package com.google.android.gms.common;

final class dj extends fi {
    dj(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
