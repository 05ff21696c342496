/*
 * Event listener whose every method is empty, installed by AndroidLauncher so
 * MainGame.platformListener has a target and payment, level and named events are silently dropped.
 */
package com.jaldania.cargame.android;

import com.jaldania.cargame.GameEventListener;

public class NullGameEventListener implements GameEventListener {

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void pay(double value, String orderId, int code, double totalPrice,
			int flag) {
	}

	@Override
	public void onEvent(String key) {
	}

	@Override
	public void startLevel(String levelId) {
	}

	@Override
	public void failLevel(String levelId) {
	}

	@Override
	public void finishLevel(String levelId) {
	}

}
