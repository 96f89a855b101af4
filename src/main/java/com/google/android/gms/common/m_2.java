/*
 * Subclass of fi, used as the first entry of l.a, that passes its bytes to fi and overrides b to
 * return h.a output.
 */
package com.google.android.gms.common;

final class m_2 extends fi {

    m_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }

}
