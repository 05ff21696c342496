package com.jaldania.game.ui.item;

import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;

/**
 * Grants the product of the panel when it is paid.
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
			MainGame.menuState.addReward(product[2], product[3]);
			MainGame.menuState.save();
			MainGame.screenManager.showRewards(new int[][] { { product[2], product[3] } });
		}
		// The loading overlay is hidden whatever the result.
		MainGame.screenManager.hideLoading();
	}
}
