/*
 * Turns a click on a recharge row into a purchase on the panel's dialog, which is given the row's
 * index rather than the panel.
 */
package com.jaldania.game.ui.item;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RechargeBuyListener extends ClickListener {
	final RechargeItemPanel panel;

	RechargeBuyListener(RechargeItemPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		panel.dialog.purchase(panel.index);
	}
}
