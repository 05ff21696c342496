package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.jaldania.game.MainGame;

/**
 * Ends the hide animation: closes the sign dialog, not the rewards a purchase opened on top of
 * it; true ends it after one step.
 */
class SignHideAction extends Action {
	final SignDialog dialog;

	SignHideAction(SignDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean act(float delta) {
		MainGame.screenManager.closeDialog("Sign");
		return true;
	}
}
