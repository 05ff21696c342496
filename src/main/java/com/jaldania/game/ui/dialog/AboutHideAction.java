package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.jaldania.game.MainGame;

/**
 * Ends the hide animation: closes the top dialog; true ends it after one step.
 */
class AboutHideAction extends Action {
	final AboutDialog dialog;

	AboutHideAction(AboutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean act(float delta) {
		// Closes whichever dialog is on top, which must still be this one.
		MainGame.screenManager.closeTopDialog();
		return true;
	}
}
