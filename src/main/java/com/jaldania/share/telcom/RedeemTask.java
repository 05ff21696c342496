/*
 * Runnable that SDKImpl.redeemCode posts to the activity's UI thread, holding the SDK reference.
 */
package com.jaldania.share.telcom;

class RedeemTask implements Runnable {
	final SDKImpl sdk;

	RedeemTask(SDKImpl sdk) {
		this.sdk = sdk;
	}

	@Override
	public void run() {
	}
}
