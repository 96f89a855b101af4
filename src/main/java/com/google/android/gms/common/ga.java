/*
 * Hands a byte array to fi's constructor and overrides b() to return h.a's result.
 */
package com.google.android.gms.common;

final class ga extends fi {
  ga(byte[] hash) {
    super(hash);
  }

  @Override
  protected final byte[] b() {
    return h.a("");
  }
}
