/*
 * Runnable that SDKImpl.initApp posts to the UI thread to initialize EgamePay with the activity;
 * failures are only printed.
 */
package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgamePay;

class EgameInitTask implements Runnable {
	final SDKImpl sdk;

	EgameInitTask(SDKImpl sdk) {
		this.sdk = sdk;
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
