/*
 * Extends fi: the constructor passes its bytes up unchanged, and b() returns what h.a gives.
 */
package com.google.android.gms.common;

final class gs extends fi
    {

        @Override
        protected final byte[] b()
        {
            return h.a("");
        }

        gs(byte[] bs)
        {
            super(bs);
        }
    }
