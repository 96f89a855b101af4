/*
 * Hands its byte array to fi's constructor and overrides b() to return h.a's result for a fixed
 * string.
 */
package com.google.android.gms.common;

final class ip extends fi {
    ip(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
