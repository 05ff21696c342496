package com.jaldania.game.data;

public class ModelData {
	/** Per VIP level 0 to 5: sign-in multiplier, lottery percentage, item percentage. */
	private static final int[][] vipBonus = {
			{ 1, 100, 100 }, { 2, 95, 95 }, { 2, 90, 90 }, { 3, 85, 85 }, { 3, 80, 80 }, { 4, 70, 70 } };

	public int getVipBonus(int vipLevel, int privilege) {
		// vipLevel runs 0 to 5; level 5 pays 70% for items.
		return vipBonus[vipLevel][privilege];
	}
}
