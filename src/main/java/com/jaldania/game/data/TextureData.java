package com.jaldania.game.data;

/**
 * The seven days of sign-in rewards {type, count}: types 0 coins, 1 missile, 2 shield, 3 nitro,
 * 4 speed, 5 and up a car (type - 5).
 */
public class TextureData {
	private static final int[][] freeRewards = { { 0, 500 }, { 1, 2 }, { 2, 2 }, { 0, 1000 }, { 3, 2 }, { 4, 2 }, { 8, 1 } };
	private static final int[][] paidRewards = { { 0, 2000 }, { 1, 5 }, { 2, 5 }, { 0, 5000 }, { 3, 5 }, { 4, 5 }, { 9, 1 } };

	public int[] getSignReward(int day, boolean paid) {
		// day runs 0 to 6. Day 6 gives type 8 (car 3) free, or type 9 (car 4) when paid.
		return (paid ? paidRewards : freeRewards)[day];
	}
}
