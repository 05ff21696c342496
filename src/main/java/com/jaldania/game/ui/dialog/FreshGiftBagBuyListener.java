/*
 * Forwards a click on the gift bag dialog's buy button to purchaseGiftBag on the dialog it was
 * built with, and keeps no other state.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FreshGiftBagBuyListener extends ClickListener {
	final FreshGiftBagDialog dialog;

	FreshGiftBagBuyListener(FreshGiftBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.purchaseGiftBag();
	}
}
