/*
 * On click, sends the InviteCodeDialog's current inviteCode to the platform's redeemCode call,
 * passing a RedeemCodeCallback that holds this listener for the reply.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class RedeemCodeListener extends ClickListener {
	final InviteCodeDialog dialog;

	RedeemCodeListener(InviteCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.platform.redeemCode(dialog.inviteCode,
				new RedeemCodeCallback(this));
	}
}
