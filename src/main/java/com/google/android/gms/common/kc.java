/*
 * Passes its constructor bytes to fi unchanged and overrides b() to return the array that h.a
 * produces, independent of those constructor bytes.
 */
package com.google.android.gms.common;

final class kc extends fi {
    kc(byte[] bytes) {
        super(bytes);
    }

    @Override // com.google.android.gms.common.fi
    protected final byte[] b() {
        return h.a("");
    }
}
