/*
 * Click listener for the sign dialog's support button; a click opens the customer service screen
 * and changes nothing in the dialog.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class SignSupportListener extends ClickListener {
	final SignDialog dialog;

	SignSupportListener(SignDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.screenManager.showCustomerService();
	}

}
