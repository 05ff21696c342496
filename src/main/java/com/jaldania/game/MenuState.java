/*
 * Loads the player's save from the "menustate" Preferences when constructed and keeps it in
 * fields. The getters and mutators change those fields only in memory, and save writes every field
 * back and flushes. Rewards arrive through addReward, which sends type 0 to coins, types 1 to 4 to
 * the item counters and higher types to the car bitmask. buyItem spends coins first and then adds
 * the reward. No mutator saves on its own except unlockCar with save set, so callers call save
 * after any change that must persist.
 */
package com.jaldania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's saved state: coins, item counts, owned cars, VIP level, sign-in days, level,
 * progress, the last free lottery time and completed tasks. Reward types: 0 coins, 1 missile,
 * 2 shield, 3 nitro, 4 speed, 5 and up a car (type - 5).
 */
public class MenuState {
	private final Preferences prefs = Gdx.app.getPreferences("menustate");
	private int coins;
	/**
	 * Indexed by reward type. Slot 0 is never loaded or saved, because type 0 goes to coins.
	 */
	private final int[] items = new int[5];
	/**
	 * Bitmask of owned cars, with bit n for car n; for example 0b101 means cars 0 and 2 are owned.
	 */
	private int cars;
	private int vipLevel;
	private int signDays;
	/**
	 * Epoch day of the last sign-in. The default -1 matches no day that today() returns, so a
	 * fresh save can sign in at once.
	 */
	private long lastSignDay;
	public boolean signCarClaimed;
	private int level;
	private int progress;
	private int lastFreeLotteryTime;
	/**
	 * One bit per completed task index, and because it is a long, indices 0 to 63 fit.
	 */
	private long tasks;

	public MenuState() {
		coins = prefs.getInteger("coins", 0);
		for (int i = 1; i < items.length; i++) {
			items[i] = prefs.getInteger("item" + i, 0);
		}
		// car 0 is owned from the start
		cars = prefs.getInteger("cars", 1);
		vipLevel = prefs.getInteger("vip", 0);
		signDays = prefs.getInteger("signDays", 0);
		lastSignDay = prefs.getLong("lastSignDay", -1);
		signCarClaimed = prefs.getBoolean("signCarClaimed", false);
		level = prefs.getInteger("level", 0);
		progress = prefs.getInteger("progress", 0);
		lastFreeLotteryTime = prefs.getInteger("lastFreeLottery", 0);
		tasks = prefs.getLong("tasks", 0);
	}

	public int getCoins() {
		return coins;
	}

	public void spendCoins(int count) {
		coins -= count;
	}

	public void addReward(int type, int count) {
		if (type == 0) {
			coins += count;
		} else if (type < 5) {
			items[type] += count;
		} else {
			// Type 7 becomes (byte) 2 and sets bit 2 of cars; save is false here, so the caller
			// must save.
			unlockCar((byte) (type - 5), false, false);
		}
	}

	/** Buys count of item type for coinCost coins. */
	public void buyItem(int type, int count, int coinCost) {
		spendCoins(coinCost);
		addReward(type, count);
	}

	public boolean hasCar(byte id) {
		return (cars & 1 << id) != 0;
	}

	/** A trial car is not kept. */
	public void unlockCar(byte id, boolean trial, boolean save) {
		if (!trial) {
			cars |= 1 << id;
		}
		if (save) {
			save();
		}
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public int getSignDays() {
		return signDays;
	}

	public void setSignDays(int days) {
		signDays = days;
	}

	private static long today() {
		return java.time.LocalDate.now().toEpochDay();
	}

	public boolean canSignToday() {
		// Compares local calendar days, so signing in becomes possible again at local midnight
		// rather than 24 hours after the last sign-in.
		return lastSignDay != today();
	}

	public void markSignedToday() {
		lastSignDay = today();
	}

	public int getLevel() {
		return level;
	}

	public int getProgress() {
		return progress;
	}

	public int getLastFreeLotteryTime() {
		return lastFreeLotteryTime;
	}

	public void setLastFreeLotteryTime(int time) {
		lastFreeLotteryTime = time;
	}

	public void completeTask(int task) {
		tasks |= 1L << task;
	}

	public void save() {
		prefs.putInteger("coins", coins);
		for (int i = 1; i < items.length; i++) {
			prefs.putInteger("item" + i, items[i]);
		}
		prefs.putInteger("cars", cars);
		prefs.putInteger("vip", vipLevel);
		prefs.putInteger("signDays", signDays);
		prefs.putLong("lastSignDay", lastSignDay);
		prefs.putBoolean("signCarClaimed", signCarClaimed);
		prefs.putInteger("level", level);
		prefs.putInteger("progress", progress);
		prefs.putInteger("lastFreeLottery", lastFreeLotteryTime);
		prefs.putLong("tasks", tasks);
		prefs.flush();
	}
}
