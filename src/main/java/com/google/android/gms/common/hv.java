/*
 * Passes its byte array unchanged to the fi constructor and overrides b with an h.a lookup.
 */
package com.google.android.gms.common;

final class hv extends fi {
    hv(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
