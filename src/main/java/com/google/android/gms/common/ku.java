/*
 * Subclass of fi that passes its byte array to the fi constructor and overrides b to return the
 * bytes produced by h.a.
 */
package com.google.android.gms.common;

final class ku extends fi {

    ku(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }

}
