/*
 * When clicked, pops the dialog stack at once and skips any hide animation.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

/**
 * Closes the top dialog.
 */
class CloseDialogListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.screenManager.closeTopDialog();
	}
}
