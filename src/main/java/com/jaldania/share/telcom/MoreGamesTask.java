/*
 * Runnable that SDKImpl.viewMoreGames posts to the UI thread to open EgamePay's more-games page;
 * exceptions are only printed.
 */
package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgamePay;

class MoreGamesTask implements Runnable {
	final SDKImpl sdk;

	MoreGamesTask(SDKImpl sdk) {
		this.sdk = sdk;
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
