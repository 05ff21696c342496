/*
 * Callbacks for the platform layer: lifecycle pause, resume and destroy, payment reports, named
 * events, and level start, fail and finish.
 */
package com.jaldania.cargame;

public interface GameEventListener {

	void onResume();

	void onPause();

	void onDestroy();

	void pay(double value, String orderId, int code, double totalPrice,
			int flag);

	void onEvent(String key);

	void startLevel(String levelId);

	void failLevel(String levelId);

	void finishLevel(String levelId);

}
