package com.jaldania.game.ui.item;

import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;

/**
 * Grants the pack of the panel when it is paid.
 */
class PackPurchaseCallback implements PayCallback {
	final PackShopPanel panel;

	PackPurchaseCallback(PackShopPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onPayResult(int id, boolean success) {
		if (success) {
			// panel.index must lie within getGiftBags(). The granted rewards go straight to the
			// rewards screen, and nothing is granted on failure.
			MainGame.screenManager.showRewards(MainGame.dataStore.grantGiftBag(MainGame.soundData.getGiftBags()[panel.index]));
		}
		// The loading overlay is hidden whatever the result.
		MainGame.screenManager.hideLoading();
	}
}
