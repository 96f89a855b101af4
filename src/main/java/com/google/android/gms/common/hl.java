/*
 * Hands the given bytes to the superclass constructor; b() returns whatever h.a produces.
 */
package com.google.android.gms.common;

final class hl extends fi {
    hl(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a(""); // empty text
    }
}
