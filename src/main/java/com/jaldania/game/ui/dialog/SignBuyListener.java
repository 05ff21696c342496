/*
 * Forwards a click on the SignDialog's buy button to buyAllRewards; the listener holds only the
 * dialog reference.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SignBuyListener extends ClickListener {
	final SignDialog dialog;

	SignBuyListener(SignDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.buyAllRewards();
	}
}
