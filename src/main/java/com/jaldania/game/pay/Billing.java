/*
 * Three no-argument void calls: init, pause and resume.
 */
package com.jaldania.game.pay;

public interface Billing {
	void init();

	void pause();

	void resume();
}
