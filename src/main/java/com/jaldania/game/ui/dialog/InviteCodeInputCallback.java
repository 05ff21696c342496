package com.jaldania.game.ui.dialog;

import com.jaldania.game.pay.InputDialogListener;

/**
 * Keeps the code the player entered and shows it; a cancelled input changes nothing.
 */
class InviteCodeInputCallback implements InputDialogListener {
	final InviteCodeInputListener listener;

	InviteCodeInputCallback(InviteCodeInputListener listener) {
		this.listener = listener;
	}

	@Override
	public void onInputResult(boolean ok, String text) {
		// A cancelled input keeps the previous code. An accepted empty text brings the hint back.
		if (ok) {
			listener.dialog.inviteCode = text;
			listener.dialog.showCode();
		}
	}
}
