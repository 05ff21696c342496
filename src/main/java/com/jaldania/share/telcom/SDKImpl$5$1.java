package com.jaldania.share.telcom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jaldania.game.pay.InputDialogListener;

/**
 * OK button: keeps the edited text and reports success.
 */
class SDKImpl$5$1 implements DialogInterface.OnClickListener {
	final SDKImpl$5 dialogTask;
	private final EditText editText;
	private final InputDialogListener listener;

	SDKImpl$5$1(SDKImpl$5 sdkimpl_5, EditText edittext,
			InputDialogListener inputdialoglistener) {
		dialogTask = sdkimpl_5;
		editText = edittext;
		listener = inputdialoglistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		// The result and text are stored on the shared SDK object before the listener reads them
		// back.
		dialogTask.sdk.inputDialogResult = true;
		dialogTask.sdk.inputDialogContent = editText.getText().toString();
		listener.onInputResult(dialogTask.sdk.inputDialogResult ,dialogTask.sdk.inputDialogContent);
	}
}
