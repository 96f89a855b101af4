/*
 * Passes its byte array to the fi constructor and overrides b() to return the result of h.a.
 */
package com.google.android.gms.common;

final class eg extends fi {
    eg(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
