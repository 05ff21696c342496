/*
 * Click handler for FreshGiftBagDialog's kefu button; it asks the screen manager to show its
 * customer service screen.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class KefuButtonListener extends ClickListener {
	final FreshGiftBagDialog dialog;

	KefuButtonListener(FreshGiftBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.screenManager.showCustomerService();
	}
}
