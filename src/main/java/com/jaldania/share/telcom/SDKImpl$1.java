package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * Initialises the payment SDK on the UI thread; a failure is only logged.
 */
class SDKImpl$1 implements Runnable {
	final SDKImpl sdk;

	SDKImpl$1(SDKImpl sdkimpl) {
		sdk = sdkimpl;
	}

	@Override
	public void run() {
		try {
			EgamePay.init(sdk.activity);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
