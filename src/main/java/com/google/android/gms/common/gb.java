/*
 * Same shape as ga: stores the given bytes through fi, with b() delegating to h.a.
 */
package com.google.android.gms.common;

final class gb extends fi {
  gb(byte[] hash) {
    super(hash);
  }

  @Override
  protected final byte[] b() {
    return h.a("");
  }
}
