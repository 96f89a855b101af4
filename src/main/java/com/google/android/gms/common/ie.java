/*
 * Passes the byte array straight to fi's constructor; b is answered by h.a.
 */
package com.google.android.gms.common;

final class ie extends fi {
    ie(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
