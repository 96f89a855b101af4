/*
 * Lists each booster with its code, image region, shown name and text, the first level it can be
 * used on, and its price; bomb, for example, unlocks at level 8 and costs 40. The constants carry
 * only data read through getters.
 */
package com.elnevex.match3.core.enums;

/**
 * 道具类型。
 */
public enum BoosterType {
	/**
	 * Arguments: code, image, name, description, unlock level, price.
	 */
	addMoves("addMoves", "game/boosterAddMoves", "+5 Moves", "Adds 5 moves", 3, 30),
	addTimes("addTimes", "game/boosterAddTimes", "+10 Seconds", "Adds 10 seconds", 6, 30),
	removeOne("removeOne", "game/boosterRemoveOne", "Hammer", "Removes one element", 4, 20),
	bomb("bomb", "game/boosterBomb", "Bomb", "Blasts the elements around one cell", 8, 40),
	cross("cross", "game/boosterCross", "Cross", "Clears a whole row and column", 10, 50);

	private final String code;
	private final String image;
	private final String name;
	private final String desc;
	private final int unlockedLevel;
	private final int price;

	BoosterType(String code, String image, String name, String desc, int unlockedLevel, int price) {
		this.code = code;
		this.image = image;
		this.name = name;
		this.desc = desc;
		this.unlockedLevel = unlockedLevel;
		this.price = price;
	}

	public String getCode() {
		return code;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	/** 从这一关起可以使用。 */
	public int getUnlockedLevel() {
		return unlockedLevel;
	}

	public int getPrice() {
		return price;
	}
}
