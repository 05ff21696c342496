/*
 * Forwards a click on the rewards dialog's ok button to its close method, which removes the
 * dialog's layout item.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RewardsCloseListener extends ClickListener {
	final RewardsDialog dialog;

	RewardsCloseListener(RewardsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.close();
	}
}
