package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgamePay;

import com.jaldania.game.pay.PayCallback;

import java.util.HashMap;

/**
 * Starts a payment for one item alias; any exception, including a bad index, is reported as a
 * failed payment.
 */
class SDKImpl$3 implements Runnable {
	final SDKImpl sdk;
	private final int index;
	private final PayCallback listener;

	SDKImpl$3(SDKImpl sdkimpl, int i, PayCallback paycallback) {
		sdk = sdkimpl;
		index = i;
		listener = paycallback;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> hashmap = new HashMap<String, String>();
			hashmap.put("toolsAlias", SDKImpl.params[index]);
			EgamePay.pay(sdk.activity, hashmap, sdk);
		} catch (Exception exception) {
			listener.onPayResult(index, false);
		}
	}
}
