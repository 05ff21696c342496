package com.jaldania.share.telcom;

import android.app.AlertDialog;
import android.widget.EditText;

import com.jaldania.game.pay.InputDialogListener;

/**
 * Builds the input dialog on the UI thread, prefilled with the default value.
 */
class SDKImpl$5 implements Runnable {
	final SDKImpl sdk;
	private final String text;
	private final String title;
	private final InputDialogListener listener;

	/**
	 * The second argument is the default text and the third is the title, matching the call in
	 * showInputDialog.
	 */
	SDKImpl$5(SDKImpl sdkimpl, String s, String s1,
			InputDialogListener inputdialoglistener) {
		sdk = sdkimpl;
		text = s;
		title = s1;
		listener = inputdialoglistener;
	}

	@Override
	public void run() {
		EditText edittext = new EditText(sdk.activity);
		edittext.setText(text);
		(new AlertDialog.Builder(sdk.activity)).setTitle(title)
				.setIcon(android.R.drawable.ic_dialog_info).setView(edittext).setPositiveButton("确定",
						new SDKImpl$5$1(this, edittext, listener)).setNegativeButton(
						"\u53D6\u6D88", new SDKImpl$5$2(this, listener)).show();
	}
}
