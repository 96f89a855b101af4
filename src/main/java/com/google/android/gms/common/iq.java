/*
 * Passes its byte array up to fi, and its b() returns what h.a gives for a string literal.
 */
package com.google.android.gms.common;

final class iq extends fi {
    iq(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
