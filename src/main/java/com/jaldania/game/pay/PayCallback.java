package com.jaldania.game.pay;

/**
 * Receives the result of a platform payment for one pay id.
 */
public interface PayCallback {
	/**
	 * id is the pay id that was requested; PayThread always passes false.
	 */
	void onPayResult(int id, boolean success);
}
