/*
 * Forwards its bytes to the superclass constructor and answers b() with the array h.a returns.
 */
package com.google.android.gms.common;

final class hp extends fi {
    hp(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a(""); // empty text
    }
}
