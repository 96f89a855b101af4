/*
 * Holds a static two-element h array made of one v and one w instance.
 */
package com.google.android.gms.common;

final class u_2 {
    static final h[] a = {
            new v(h.a("")),
            new w(h.a(""))
    };
}
