package com.jaldania.game.pay;

/**
 * Told when the platform's prices change, so the display can refresh them.
 */
public interface PriceListener {
	void onPriceChanged();
}
