package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * Shows the SDK's exit dialog on the UI thread.
 */
class SDKImpl$4 implements Runnable {
	final SDKImpl sdk;

	SDKImpl$4(SDKImpl sdkimpl) {
		sdk = sdkimpl;
	}

	@Override
	public void run() {
		EgamePay.exit(sdk.activity, new SDKImpl$4$1(this));
	}
}
