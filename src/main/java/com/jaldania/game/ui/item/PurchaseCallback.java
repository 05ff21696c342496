/*
 * Receives the result of a car-pack payment started by ItemShopPanel.purchase. On success it
 * completes task 19, grants the pack and switches the panel to owned, then always hides loading
 * and refreshes the Garage screen.
 */
package com.jaldania.game.ui.item;

import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;
import com.jaldania.game.ui.screen.GarageScreen;

class PurchaseCallback implements PayCallback {

	final ItemShopPanel owner;

	PurchaseCallback(ItemShopPanel itemShopPanel) {
		owner = itemShopPanel;
	}

	@Override
	public void onPayResult(int id, boolean isSuccess) {
		// Mirrors ItemShopPanel.refresh for an owned car and reports an event tagged with the pack
		// index.
		if (isSuccess) {
			MainGame.menuState.completeTask(19);
			MainGame.dataStore.grantCarPack(owner.index);
			owner.hasGotImage.setVisible(true);
			owner.priceGroup.setVisible(false);
			owner.buyButton.setVisible(false);
			MainGame.platformListener.onEvent("buycarshop_" + owner.index);
		}

		// Runs on both success and failure, so the overlay from purchase is always dismissed.
		MainGame.screenManager.hideLoading();
		((GarageScreen)MainGame.screenManager.getScreen("Garage")).refresh(false);
		
	}
}
