/*
 * Click listener for the gift bag dialog's support button: each click only asks the screen manager
 * to open customer service and does not read the dialog.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class GiftBagSupportListener extends ClickListener {
	final PropsGiftBagDialog dialog;

	GiftBagSupportListener(PropsGiftBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.screenManager.showCustomerService();
	}

}
