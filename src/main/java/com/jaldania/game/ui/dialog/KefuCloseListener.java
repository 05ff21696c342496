/*
 * Forwards a click to playHideAnim on the KefuDialog it was built with; the listener keeps no
 * other state.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KefuCloseListener extends ClickListener {
	final KefuDialog dialog;

	KefuCloseListener(KefuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.playHideAnim();
	}
}
