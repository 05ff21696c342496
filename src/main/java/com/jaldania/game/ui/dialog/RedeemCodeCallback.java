/*
 * Redeem result callback that keeps a reference to the RedeemCodeListener that created it.
 */
package com.jaldania.game.ui.dialog;

import com.jaldania.game.pay.RedeemCallback;

class RedeemCodeCallback implements RedeemCallback {
	final RedeemCodeListener listener;

	RedeemCodeCallback(RedeemCodeListener listener) {
		this.listener = listener;
	}

	}
