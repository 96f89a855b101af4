package com.elnevex.match3.core.counter;

/**
 * 棋盘的魔法计数器。
 */
public interface MagicCounter {
}
