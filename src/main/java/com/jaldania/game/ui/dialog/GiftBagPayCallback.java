package com.jaldania.game.ui.dialog;

import com.jaldania.game.GameState;
import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;

/**
 * Grants the props gift bag shown when it is paid.
 */
class GiftBagPayCallback implements PayCallback {
	final PropsGiftBagDialog dialog;

	GiftBagPayCallback(PropsGiftBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPayResult(int id, boolean success) {
		if (success) {
			// giftBagType is read when the payment returns, not when it started. It must be a
			// valid index into getGiftBags().
			int[] bag = MainGame.soundData.getGiftBags()[GameState.giftBagType];
			MainGame.screenManager.showRewards(MainGame.dataStore.grantGiftBag(bag));
		}
		// The loading overlay is hidden whatever the result.
		MainGame.screenManager.hideLoading();
	}
}
