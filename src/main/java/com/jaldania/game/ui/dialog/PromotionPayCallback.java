package com.jaldania.game.ui.dialog;

import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;

/**
 * Grants the promotion's car and items when it is paid.
 */
class PromotionPayCallback implements PayCallback {
	/**
	 * Reads promotionIndex through the buy listener's dialog when the payment returns.
	 */
	final PromotionBuyListener listener;

	PromotionPayCallback(PromotionBuyListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPayResult(int id, boolean success) {
		// Only a successful payment grants the car pack and shows it. The id is not read.
		if (success) {
			MainGame.screenManager.showRewards(MainGame.dataStore.grantCarPack(listener.dialog.promotionIndex));
		}
		// The loading overlay is hidden whatever the result.
		MainGame.screenManager.hideLoading();
	}
}
