/*
 * Closes the top dialog before calling onCancel, so any dialog the listener opens goes onto the
 * stack afterwards and is not the one popped.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class ConfirmCancelListener extends ClickListener {
	final ConfirmDialog dialog;

	ConfirmCancelListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.screenManager.closeTopDialog();
		dialog.listener.onCancel();
	}
}
