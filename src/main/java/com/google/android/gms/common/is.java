/*
 * Forwards its bytes to fi's constructor and overrides b() to return h.a applied to a constant
 * string.
 */
package com.google.android.gms.common;

final class is extends fi {
    is(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
