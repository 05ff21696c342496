package com.jaldania.game.ui.dialog;

import com.jaldania.game.pay.PriceListener;

/**
 * Refreshes the prices shown when the platform's prices change.
 */
class GiftBagPriceListener implements PriceListener {
	final PropsGiftBagDialog dialog;

	GiftBagPriceListener(PropsGiftBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPriceChanged() {
		// Runs on every price report from the platform and redraws the shown prices.
		dialog.refreshPrice();
	}
}
