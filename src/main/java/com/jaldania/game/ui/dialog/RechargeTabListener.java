/*
 * Tab button handler: each instance carries the tab index init gave it and passes it to showTab,
 * so one class serves all four tab buttons.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RechargeTabListener extends ClickListener {
	final RechargeDialog dialog;
	final int tab;

	RechargeTabListener(RechargeDialog dialog, int tab) {
		this.dialog = dialog;
		this.tab = tab;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.showTab(tab);
	}
}
