/*
 * Extends fi, handing constructor bytes to fi and overriding b() to return h.a's result.
 */
package com.google.android.gms.common;

final class gt extends fi
    {

        @Override
        protected final byte[] b()
        {
            return h.a("");
        }

        gt(byte[] bs)
        {
            super(bs);
        }
    }
