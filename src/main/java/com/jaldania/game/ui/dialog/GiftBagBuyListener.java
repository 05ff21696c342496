/*
 * Forwards a click on the props gift bag dialog's buy button to its buyBag method; the listener
 * holds only that dialog.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GiftBagBuyListener extends ClickListener {
	final PropsGiftBagDialog dialog;

	GiftBagBuyListener(PropsGiftBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.buyBag();
	}
}
