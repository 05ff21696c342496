package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Ends the draw: shows its results; true ends it after one step.
 */
class LotteryResultAction extends Action {
	final LotteryDialog dialog;

	LotteryResultAction(LotteryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean act(float delta) {
		// Shows the results only after the draw delay, once that delay has run out.
		dialog.showResults();
		return true;
	}
}
