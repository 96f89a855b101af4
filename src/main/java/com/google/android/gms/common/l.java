/*
 * Holds a shared static array of two h entries, an m_2 and an n, each built from bytes returned by
 * h.a.
 */
package com.google.android.gms.common;

final class l {
    static final h[] a = new h[]{new m_2(h.a("")), new n(h.a(""))};
}
