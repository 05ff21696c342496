package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The first tap shows the whole text, a tap after that hides the talk.
 */
class GuideTalkMaskListener extends ClickListener {
	final GuideTalkDialog dialog;

	GuideTalkMaskListener(GuideTalkDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The first tap marks the talk finished and skips to the full text. Only a later tap hides
		// it.
		if (!dialog.finished) {
			dialog.finished = true;
			dialog.textLabel.setText(dialog.fullText);
		} else {
			dialog.playHideAnim();
		}
	}
}
