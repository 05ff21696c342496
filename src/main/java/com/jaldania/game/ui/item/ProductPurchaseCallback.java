package com.jaldania.game.ui.item;

import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;

/**
 * Grants the product of the panel, and the coins its row shows, when it is paid.
 */
class ProductPurchaseCallback implements PayCallback {
	final ProductItemPanel panel;

	ProductPurchaseCallback(ProductItemPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onPayResult(int id, boolean success) {
		if (success) {
			int[] product = MainGame.soundData.getProducts()[panel.index];
			// Each pair is a type and an amount: first fields 2 and 3 of the product, then type 0
			// with the amount in field 5.
			int[][] rewards = { { product[2], product[3] }, { 0, product[5] } };
			for (int[] reward : rewards) {
				MainGame.menuState.addReward(reward[0], reward[1]);
			}
			// Saved once, after both rewards are added and before they are shown.
			MainGame.menuState.save();
			MainGame.screenManager.showRewards(rewards);
		}
		// The loading overlay is hidden whatever the result.
		MainGame.screenManager.hideLoading();
	}
}
