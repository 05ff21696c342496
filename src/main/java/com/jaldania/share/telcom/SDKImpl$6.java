package com.jaldania.share.telcom;

/**
 * Redeem task; run is empty, so the stored redeem callback is never invoked.
 */
class SDKImpl$6 implements Runnable {
	final SDKImpl sdk;

	SDKImpl$6(SDKImpl sdkimpl) {
		sdk = sdkimpl;
	}

	@Override
	public void run() {
	}
}
