/*
 * Extends fi, passing its byte array up to fi's constructor and answering b() with h.a's result.
 */
package com.google.android.gms.common;

final class go extends fi
    {

        @Override
        protected final byte[] b()
        {
            return h.a("");
        }

        go(byte[] bs)
        {
            super(bs);
        }
    }
