/*
 * Same shape as dc: stores bytes through fi, overrides b with h.a("").
 */
package com.google.android.gms.common;

final class dd extends fi {
    dd(byte[] raw) {
        super(raw);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
