package com.jaldania.cargame.android;

import com.jaldania.game.pay.PayCallback;

/**
 * Reports a payment from its own thread; this platform has no billing, so it is never paid.
 */
class PayThread extends Thread {
	final AndroidPlatformAdapter adapter;
	private final PayCallback callback;
	private final int id;

	PayThread(AndroidPlatformAdapter adapter, PayCallback callback, int id) {
		this.adapter = adapter;
		this.callback = callback;
		this.id = id;
	}

	@Override
	public void run() {
		callback.onPayResult(id, false);
	}
}
