/*
 * Subclass of fi: the constructor passes its byte array to the superclass, and b returns h.a of an
 * empty string.
 */
package com.google.android.gms.common;

final class hq extends fi {

    hq(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
