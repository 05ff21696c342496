package com.jaldania.game.data;

import com.jaldania.game.MainGame;

/**
 * The car pack table (the shop's car packs and the promotions are the same rows, pay id 14 +
 * index), the coin bundle table, and the granting of what they hold.
 */
public class DataStore {
	/** {car id, missiles, shields, nitro, speed, price, old price}. */
	private static final int[][] carPacks = { { 6, 10, 10, 10, 5, 15, 30 }, { 7, 10, 10, 10, 5, 15, 30 },
			{ 8, 15, 15, 15, 5, 20, 40 }, { 9, 15, 15, 15, 5, 25, 50 } };
	/** {coins, price in cents, bonus %}. */
	private static final int[][] coinBundles = { { 2000, 200, 0 }, { 6000, 600, 0 }, { 10000, 1000, 10 },
			{ 15000, 1500, 15 }, { 20000, 2000, 20 }, { 30000, 3000, 30 } };

	public int[][] getCarPacks() {
		return carPacks;
	}

	public int[][] getPromotions() {
		// This is the same array as getCarPacks, so promotion i is car pack i and changes show in
		// both.
		return carPacks;
	}

	public int[][] getCoinBundles() {
		return coinBundles;
	}

	/** Unlocks the pack's car and adds its items; returns them as {type, count} rows. */
	public int[][] grantCarPack(int index) {
		int[] row = carPacks[index];
		// A car's reward type is its id plus 5, so pack 0 gives type 11, car 6. The two price
		// columns are not granted.
		int[][] rewards = { { row[0] + 5, 1 }, { 1, row[1] }, { 2, row[2] }, { 3, row[3] }, { 4, row[4] } };
		return grant(rewards);
	}

	/** Adds a gift bag's items and coins ({price, missiles, shields, nitro, speed, coins, ...}). */
	public int[][] grantGiftBag(int[] bag) {
		// bag[0] is the price and is skipped. The starter bag adds 3 missiles, 3 shields, 3 nitro,
		// 1 speed and 2000 coins.
		int[][] rewards = { { 1, bag[1] }, { 2, bag[2] }, { 3, bag[3] }, { 4, bag[4] }, { 0, bag[5] } };
		return grant(rewards);
	}

	private int[][] grant(int[][] rewards) {
		for (int[] reward : rewards) {
			MainGame.menuState.addReward(reward[0], reward[1]);
		}
		// One save after all rewards, since addReward changes memory only.
		MainGame.menuState.save();
		return rewards;
	}
}
