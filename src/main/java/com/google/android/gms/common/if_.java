/*
 * Passes its byte array to the fi constructor and supplies b() from h.a.
 */
package com.google.android.gms.common;

final class if_ extends fi {
    
    if_(final byte[] bytes) {
        super(bytes);
    }
    
    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
