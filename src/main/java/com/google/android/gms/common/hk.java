/*
 * Passes its bytes to the superclass constructor and overrides b() to return the result of h.a.
 */
package com.google.android.gms.common;

final class hk extends fi {
    hk(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a(""); // empty text
    }
}
