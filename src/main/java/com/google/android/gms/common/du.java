/*
 * Subclass of fi that hands its bytes to fi and returns h.a's result from b().
 */
package com.google.android.gms.common;

final class du extends fi {
    du(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
