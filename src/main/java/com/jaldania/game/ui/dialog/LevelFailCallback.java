/*
 * Confirm handler for LevelFailDialog: confirming reports the current level as failed, for example
 * "level_3", leaves the level and closes the dialog; cancelling does nothing.
 */
package com.jaldania.game.ui.dialog;

import com.jaldania.game.MainGame;
import com.jaldania.game.ui.listener.ConfirmListener;

class LevelFailCallback implements ConfirmListener {
	LevelFailCallback(LevelFailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		MainGame.platformListener.failLevel("level_" + MainGame.menuState.getLevel());
		MainGame.stage.exitLevel();
		dialog.close();
	}

	@Override
	public void onCancel() {
	}

	final LevelFailDialog dialog;
}
