/*
 * Builds and shows the text-input alert dialog on the UI thread for SDKImpl.showInputDialog. The
 * text field holds the default value that prefills the edit box, and title holds the caller's
 * prompt. Both buttons report to the same InputDialogListener through InputOkListener and
 * InputCancelListener.
 */
package com.jaldania.share.telcom;

import android.app.AlertDialog;
import android.widget.EditText;

import com.jaldania.game.pay.InputDialogListener;

class InputDialogTask implements Runnable {
	final SDKImpl sdk;
	private final String text;
	private final String title;
	private final InputDialogListener listener;

	InputDialogTask(SDKImpl sdk, String text, String title,
			InputDialogListener listener) {
		this.sdk = sdk;
		this.text = text;
		this.title = title;
		this.listener = listener;
	}

	@Override
	public void run() {
		// The OK handler reads this EditText when it is clicked, so the typed text is captured at
		// that moment.
		EditText editText = new EditText(sdk.activity);
		editText.setText(text);
		(new AlertDialog.Builder(sdk.activity)).setTitle(title)
				.setIcon(android.R.drawable.ic_dialog_info).setView(editText).setPositiveButton("确定",
						new InputOkListener(this, editText, listener)).setNegativeButton(
						"\u53D6\u6D88", new InputCancelListener(this, listener)).show();
	}
}
