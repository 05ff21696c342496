/*
 * One-shot action that ends after its first act: it opens the CarTry screen when the dialog's
 * openCarTry flag is set and otherwise closes the top dialog.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.jaldania.game.MainGame;

class CarTryAction extends Action {
	CarTryAction(CarTryPromptDialog dialog) {
		this.dialog = dialog;
	}

	public boolean act(float delta) {
		if (dialog.openCarTry)
			MainGame.screenManager.showScreen("CarTry");
		else
			MainGame.screenManager.closeTopDialog();
		return true;
	}

	final CarTryPromptDialog dialog;
}
