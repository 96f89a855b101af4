/*
 * Subclass of fi: its byte array goes to the superclass constructor, and b returns whatever h.a
 * gives for an empty string.
 */
package com.google.android.gms.common;

final class ht extends fi {

    ht(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
