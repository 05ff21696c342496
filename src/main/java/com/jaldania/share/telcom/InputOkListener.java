/*
 * Positive-button handler for the input dialog: reads the field's current text, stores it and a
 * true result on the SDK, then passes both to the listener. The next showInputDialog call
 * overwrites those SDK fields.
 */
package com.jaldania.share.telcom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jaldania.game.pay.InputDialogListener;

class InputOkListener implements DialogInterface.OnClickListener {
	final InputDialogTask dialogTask;
	private final EditText editText;
	private final InputDialogListener listener;

	InputOkListener(InputDialogTask dialogTask, EditText editText,
			InputDialogListener listener) {
		this.dialogTask = dialogTask;
		this.editText = editText;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialogTask.sdk.inputDialogResult = true;
		dialogTask.sdk.inputDialogContent = editText.getText().toString();
		listener.onInputResult(dialogTask.sdk.inputDialogResult ,dialogTask.sdk.inputDialogContent);
	}
}
