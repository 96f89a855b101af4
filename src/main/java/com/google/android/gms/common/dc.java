/*
 * Wraps a byte array as an fi and supplies b from h.a("").
 */
package com.google.android.gms.common;

final class dc extends fi {
    dc(byte[] raw) {
        super(raw);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
