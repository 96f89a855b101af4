/*
 * Implements MagicCounter, which declares no methods, so it adds nothing.
 */
package com.elnevex.match3.core.counter;

public final class DefaultMagicCounter implements MagicCounter {
}
