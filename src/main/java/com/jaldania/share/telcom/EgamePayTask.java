/*
 * Runnable that SDKImpl.pay posts to the UI thread: it looks up the tool alias for the item index
 * and starts an EgamePay purchase with SDKImpl as the result listener.
 */
package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgamePay;

import com.jaldania.game.pay.PayCallback;

import java.util.HashMap;

class EgamePayTask implements Runnable {
	final SDKImpl sdk;
	private final int index;
	private final PayCallback listener;

	EgamePayTask(SDKImpl sdk, int index, PayCallback listener) {
		this.sdk = sdk;
		this.index = index;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			// An index outside the alias table throws here, which is caught below and reported as
			// a failed payment.
			params.put("toolsAlias", SDKImpl.params[index]);
			EgamePay.pay(sdk.activity, params, sdk);
		} catch (Exception exception) {
			listener.onPayResult(index, false);
		}
	}
}
