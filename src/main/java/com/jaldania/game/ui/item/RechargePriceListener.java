package com.jaldania.game.ui.item;

import com.jaldania.game.pay.PriceListener;

/**
 * Refreshes the prices shown when the platform's prices change.
 */
class RechargePriceListener implements PriceListener {
	final RechargeItemPanel panel;

	RechargePriceListener(RechargeItemPanel panel) {
		this.panel = panel;
	}

	/**
	 * Only forwards the change; the panel decides what to redraw.
	 */
	@Override
	public void onPriceChanged() {
		panel.refreshPrice();
	}
}
