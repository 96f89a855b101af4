/*
 * Hands its byte array to the superclass constructor; b returns whatever h.a gives.
 */
package com.google.android.gms.common;

final class bc extends fi {

    bc(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }

}
