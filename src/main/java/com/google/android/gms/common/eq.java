package com.google.android.gms.common;

/**
 * A byte payload whose bytes are decoded from an embedded string.
 */
final class eq extends fi {
  eq(byte[] input) {
    super(input);
  }

  /**
   * Returns the decoded bytes of this payload.
   */
  @Override
  protected final byte[] b() {
    return h.a("");
  }
}
