/*
 * Forwards a byte array to fi and implements b() as a call to h.a with a string.
 */
package com.google.android.gms.common;

final class ge extends fi {
  ge(byte[] hash) {
    super(hash);
  }

  @Override
  protected final byte[] b() {
    return h.a("");
  }
}
