/*
 * Runnable that SDKImpl.exit posts to the UI thread to show EgamePay's exit confirmation dialog.
 */
package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgamePay;

class ExitDialogTask implements Runnable {
	final SDKImpl sdk;

	ExitDialogTask(SDKImpl sdk) {
		this.sdk = sdk;
	}

	@Override
	public void run() {
		EgamePay.exit(sdk.activity, new ExitConfirmListener(this));
	}
}
