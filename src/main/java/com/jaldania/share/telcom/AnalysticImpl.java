package com.jaldania.share.telcom;

import android.content.Context;

import com.jaldania.cargame.GameEventListener;

/**
 * Forwards game events to the Umeng game analytics library; the context passed in is kept for the
 * calls that need it.
 */
public class AnalysticImpl implements GameEventListener {
	private Context context;
	
	public AnalysticImpl(Context context){
		this.context = context;
		// The analytics library is set up once here, before any event is forwarded.
		com.umeng.analytics.game.a.a(false);
		com.umeng.analytics.game.a.c(context);
	}
	
	public void bonus(double coinAmount, int source) {
		com.umeng.analytics.game.a.a(coinAmount, source);
	}

	public void bonus(String item, int amount, double price, int source) {
		com.umeng.analytics.game.a.a(item, amount, price, source);
	}

	public void buy(String item, int amount, double price) {
		com.umeng.analytics.game.a.a(item, amount, price);
	}

	@Override
	public void failLevel(String level) {
		com.umeng.analytics.game.a.c(level);
	}

	@Override
	public void finishLevel(String level) {
		com.umeng.analytics.game.a.b(level);
	}

	/**
	 * Nothing is released on destroy; only pause and resume reach the library.
	 */
	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onEvent(String eventName) {
		com.umeng.analytics.game.a.a(context, eventName);
	}

	/**
	 * Pause and resume must be called in pairs so session time is counted correctly.
	 */
	@Override
	public void onPause() {
		com.umeng.analytics.game.a.a(context);
	}

	@Override
	public void onResume() {
		com.umeng.analytics.game.a.b(context);
	}

	public void onStart() {
		
	}

	public void pay(double cash, double coinAmount, int source) {
		com.umeng.analytics.game.a.a(cash, coinAmount, source);
	}

	@Override
	public void pay(double cash, String item, int amount, double price,int source) {
		com.umeng.analytics.game.a.a(cash, item, amount, price, source);
	}

	public void setPlayerLevel(int level) {
		com.umeng.analytics.game.a.a(level);
	}

	@Override
	public void startLevel(String level) {
		com.umeng.analytics.game.a.a(level);
	}

	public void use(String item, int amount, double price) {
		com.umeng.analytics.game.a.b(item, amount, price);
	}
}
