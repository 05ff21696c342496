/*
 * Handles the EgamePay exit dialog: confirming ends the process with status 0, and cancelling
 * leaves the game running.
 */
package com.jaldania.share.telcom;

import cn.egame.terminal.paysdk.EgameExitListener;

class ExitConfirmListener implements EgameExitListener {
	final ExitDialogTask exitTask;

	ExitConfirmListener(ExitDialogTask exitTask) {
		this.exitTask = exitTask;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void exit() {
		System.exit(0);
	}
}
