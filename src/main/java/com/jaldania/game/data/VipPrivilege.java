package com.jaldania.game.data;

/**
 * The privileges of ModelData's VIP table.
 */
public class VipPrivilege {
	/** Multiplier of sign-in rewards. */
	public static final int signReward = 0;
	/** Percentage paid for lottery draws. */
	public static final int lotteryDiscount = 1;
	/** Percentage paid for items bought with coins. */
	public static final int itemDiscount = 2;
}
