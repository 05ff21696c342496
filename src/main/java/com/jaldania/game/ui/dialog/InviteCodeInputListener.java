/*
 * On click, opens the platform's text input prompt prefilled with the dialog's current inviteCode,
 * and hands the entered value to an InviteCodeInputCallback that keeps this listener.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class InviteCodeInputListener extends ClickListener {
	final InviteCodeDialog dialog;

	InviteCodeInputListener(InviteCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.platform.showInputDialog("请输入邀请码", dialog.inviteCode,
				new InviteCodeInputCallback(this));
	}
}
