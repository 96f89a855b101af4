/*
 * Forwards its byte array to the fi constructor; b returns the result of h.a.
 */
package com.google.android.gms.common;

final class hw extends fi {
    hw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
