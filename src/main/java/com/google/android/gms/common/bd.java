/*
 * Same shape as bc: bytes go to the superclass, b returns h.a's result.
 */
package com.google.android.gms.common;

final class bd extends fi {

    bd(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }

}
