package com.jaldania.game.pay;

/**
 * Receives the result of the platform's text input dialog.
 */
public interface InputDialogListener {
	/**
	 * text is what was entered; check ok before using it.
	 */
	void onInputResult(boolean ok, String text);
}
