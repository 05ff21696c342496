package com.jaldania.game;

/**
 * State shared between screens while the game runs.
 */
public class GameState {
	/** Shop tab to open: 0 packs, 1 cars, 2 items, 3 coins. */
	public static int chargeFrom;
	/** Set when the sign-in dialog is opened by auto-sign rather than by the player. */
	public static boolean autoSign;
	/**
	 * Static like the other fields here, so it is shared by every screen and starts at 0 with the
	 * process.
	 */
	public static int promotionIndex;
	/** Props gift bag to show: 0 or 1. */
	public static int giftBagType;
}
