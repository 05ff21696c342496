package com.jaldania.share.telcom;

import android.content.DialogInterface;

import com.jaldania.game.pay.InputDialogListener;

/**
 * Cancel button: reports failure together with the default value saved when the dialog opened.
 */
class SDKImpl$5$2 implements DialogInterface.OnClickListener {
	final SDKImpl$5 dialogTask;
	private final InputDialogListener listener;

	SDKImpl$5$2(SDKImpl$5 sdkimpl_5, InputDialogListener inputdialoglistener) {
		dialogTask = sdkimpl_5;
		listener = inputdialoglistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		// Reports false while the content still holds the defValue set in showInputDialog.
		dialogTask.sdk.inputDialogResult = false;
		listener.onInputResult(dialogTask.sdk.inputDialogResult ,dialogTask.sdk.inputDialogContent);
	}
}
