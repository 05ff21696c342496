package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgameExitListener;

/**
 * Exit confirmation from the SDK; cancel does nothing, so the game keeps running.
 */
class SDKImpl$4$1 implements EgameExitListener {
	final SDKImpl$4 exitTask;

	SDKImpl$4$1(SDKImpl$4 sdkimpl$4) {
		exitTask = sdkimpl$4;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void exit() {
		// Ends the whole process at once, without the normal lifecycle shutdown.
		System.exit(0);
	}
}
