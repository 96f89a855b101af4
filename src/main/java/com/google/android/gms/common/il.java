/*
 * Forwards the bytes to fi's constructor, and b() returns the array produced by h.a.
 */
package com.google.android.gms.common;

final class il extends fi {
    il(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
