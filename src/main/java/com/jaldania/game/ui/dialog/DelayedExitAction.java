/*
 * One-shot action that closes the top dialog on its first act and reports itself finished by
 * returning true.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.jaldania.game.MainGame;

class DelayedExitAction extends Action {
	DelayedExitAction(LotteryDialog dialog) {
		this.dialog = dialog;
	}

	public boolean act(float delta) {
		MainGame.screenManager.closeTopDialog();
		return true;
	}

	final LotteryDialog dialog;
}
