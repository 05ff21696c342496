/*
 * When clicked, records that the trial is wanted, then starts the prompt's hide animation, whose
 * ending action reads that choice.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CarTryYesListener extends ClickListener {
	final CarTryPromptDialog dialog;

	CarTryYesListener(CarTryPromptDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.openCarTry = true;
		dialog.playHideAnim();
	}
}
