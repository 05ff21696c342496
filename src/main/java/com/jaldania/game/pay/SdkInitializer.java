/*
 * The same three no-argument void calls as Billing: init, pause and resume.
 */
package com.jaldania.game.pay;

public interface SdkInitializer {
	void init();

	void pause();

	void resume();
}
