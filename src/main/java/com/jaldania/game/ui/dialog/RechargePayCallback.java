package com.jaldania.game.ui.dialog;

import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;
import com.jaldania.game.ui.screen.GarageScreen;

/**
 * Adds a coin bundle, with its bonus, when it is paid.
 */
class RechargePayCallback implements PayCallback {
	final RechargeDialog dialog;
	private final int index;

	RechargePayCallback(RechargeDialog dialog, int index) {
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public void onPayResult(int id, boolean success) {
		if (success) {
			int[] bundle = MainGame.dataStore.getCoinBundles()[index];
			// The bonus is a percentage of the base, rounded down. 300 coins at 15 gives 345; at
			// 33 it gives 399.
			int coins = bundle[0] + bundle[0] * bundle[2] / 100;
			// Reward type 0 is coins, the same type passed to showRewards below.
			MainGame.menuState.addReward(0, coins);
			// Saved before any display, so the coins are kept even if showing them fails.
			MainGame.menuState.save();
			MainGame.screenManager.showRewards(new int[][] { { 0, coins } });
			((GarageScreen) MainGame.screenManager.getScreen("Garage")).refresh(true);
		}
		// The loading overlay is hidden whatever the result.
		MainGame.screenManager.hideLoading();
	}
}
