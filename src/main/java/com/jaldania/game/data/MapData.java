package com.jaldania.game.data;

/**
 * Lottery prices in coins and the prize table.
 */
public class MapData {
	public int singleDrawPrice = 1000;
	public int fourDrawPrice = 3600;
	/** Rows {reward type, count, weight}. */
	public final int[][] prizes = {
			{ 0, 500, 30 }, { 0, 2000, 10 }, { 1, 1, 15 }, { 2, 1, 15 }, { 3, 1, 15 }, { 4, 1, 12 }, { 11, 1, 3 } };
}
