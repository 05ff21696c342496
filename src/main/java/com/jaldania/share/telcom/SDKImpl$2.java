package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * Opens the SDK's more-games page; a failure is only logged.
 */
class SDKImpl$2 implements Runnable {
	final SDKImpl sdk;

	SDKImpl$2(SDKImpl sdkimpl) {
		sdk = sdkimpl;
	}

	@Override
	public void run() {
		try {
			EgamePay.moreGame(sdk.activity);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
