/*
 * Hands the given bytes to fi; its b() override returns the result of h.a.
 */
package com.google.android.gms.common;

final class ik extends fi {


    ik(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
