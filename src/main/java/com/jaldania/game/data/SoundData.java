package com.jaldania.game.data;

/**
 * Gift bag and product tables.
 */
public class SoundData {
	/** The 1-yuan starter bag: {price, missiles, shields, nitro, speed, coins}. */
	private static final int[] giftBagContents = { 1, 3, 3, 3, 1, 2000 };
	/** Bags 0 (hhdjlb) and 1 (czdjlb): {price, missiles, shields, nitro, speed, coins, old price}. */
	private static final int[][] giftBags = { { 6, 10, 10, 10, 3, 5000, 12 }, { 20, 30, 30, 30, 10, 20000, 40 } };
	/**
	 * {coin price, price type, reward type, count, old price, bonus coins}; price type 1 is real
	 * money, the price then in yuan.
	 */
	private static final int[][] products = { { 2, 1, 1, 5, 4, 1000 }, { 2, 1, 2, 5, 4, 1000 },
			{ 500, 0, 1, 1, 0, 0 }, { 500, 0, 2, 1, 0, 0 }, { 600, 0, 3, 1, 0, 0 }, { 800, 0, 4, 1, 0, 0 } };
	private static final String[] iconNames = { "icon_coin", "icon_missile", "icon_shield", "icon_nitro", "icon_speed" };

	public int[] getGiftBagContents() {
		return giftBagContents;
	}

	public int[][] getGiftBags() {
		return giftBags;
	}

	public int[][] getProducts() {
		// Row 0 sells five missiles for 2 yuan plus 1000 bonus coins. Row 2 sells one missile for
		// 500 coins.
		return products;
	}

	/** The picture name of reward type 0 to 4. */
	public String getIconName(int type) {
		// These names are among ResourceManager's images, so the textures are loaded. Types 5 and
		// up throw.
		return iconNames[type];
	}
}
