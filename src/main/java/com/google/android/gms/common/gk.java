/*
 * Subclass of fi that passes its constructor bytes to fi and overrides b to return h.a's result
 * for a constant argument.
 */
package com.google.android.gms.common;

final class gk extends fi {
    gk(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
