package com.jaldania.game.ui.dialog;

import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;

/**
 * Grants the starter bag when it is paid.
 */
class FreshGiftBagPayCallback implements PayCallback {
	final FreshGiftBagDialog dialog;

	FreshGiftBagPayCallback(FreshGiftBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPayResult(int id, boolean success) {
		// Only a successful payment grants the bag contents and shows them. The id is not read.
		if (success) {
			MainGame.screenManager.showRewards(MainGame.dataStore.grantGiftBag(MainGame.soundData.getGiftBagContents()));
		}
		// The loading overlay is hidden whatever the result.
		MainGame.screenManager.hideLoading();
	}
}
