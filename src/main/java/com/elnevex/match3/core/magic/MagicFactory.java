/*
 * Builds a new MagicBehavior for a MagicType through one switch; frozen, frozen2 and frozen3 all
 * make FrozenMagic, passing 1, 2 and 3.
 */
package com.elnevex.match3.core.magic;

import com.elnevex.match3.core.MagicBehavior;
import com.elnevex.match3.core.enums.MagicType;

/**
 * 按魔法类型创建魔法。
 */
public final class MagicFactory {

	private MagicFactory() {
	}

	public static MagicBehavior create(MagicType type) {
		switch (type) {
		case horizontal:
			return new HorizontalMagic();
		case vertical:
			return new VerticalMagic();
		case cross:
			return new CrossMagic();
		case grid:
			return new GridMagic();
		case addTime:
			return new AddTimeMagic();
		case badCover:
			return new BadCoverMagic();
		case frozen:
			return new FrozenMagic(1);
		case frozen2:
			return new FrozenMagic(2);
		case frozen3:
			return new FrozenMagic(3);
		case movableBind:
			return new MovableBindMagic();
		case unmovableBind:
			return new UnmovableBindMagic();
		// A type with no case here gives null rather than an exception, so callers must check the
		// result.
		default:
			return null;
		}
	}
}
