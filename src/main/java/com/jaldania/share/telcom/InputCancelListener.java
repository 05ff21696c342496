/*
 * Negative-button handler for the input dialog: records a false result on the SDK and reports it
 * with the stored content, which is still the default value set by showInputDialog.
 */
package com.jaldania.share.telcom;

import android.content.DialogInterface;

import com.jaldania.game.pay.InputDialogListener;

class InputCancelListener implements DialogInterface.OnClickListener {
	final InputDialogTask dialogTask;
	private final InputDialogListener listener;

	InputCancelListener(InputDialogTask dialogTask, InputDialogListener listener) {
		this.dialogTask = dialogTask;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialogTask.sdk.inputDialogResult = false;
		listener.onInputResult(dialogTask.sdk.inputDialogResult ,dialogTask.sdk.inputDialogContent);
	}
}
