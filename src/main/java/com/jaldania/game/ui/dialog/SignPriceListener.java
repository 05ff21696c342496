package com.jaldania.game.ui.dialog;

import com.jaldania.game.pay.PriceListener;

/**
 * Refreshes the prices shown when the platform's prices change.
 */
class SignPriceListener implements PriceListener {
	final SignDialog dialog;

	SignPriceListener(SignDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPriceChanged() {
		// Prices are redrawn through refreshRewardLabels, not a separate price method.
		dialog.refreshRewardLabels();
	}
}
