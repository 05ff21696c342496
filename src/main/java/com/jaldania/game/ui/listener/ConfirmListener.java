package com.jaldania.game.ui.listener;

/**
 * The answer to the confirm dialog.
 */
public interface ConfirmListener {
	/**
	 * Called when the player accepts the confirm dialog.
	 */
	void onConfirm();

	void onCancel();
}
