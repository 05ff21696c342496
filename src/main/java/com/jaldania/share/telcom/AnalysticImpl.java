/*
 * Forwards game analytics events to UMGameAgent. The constructor turns debug mode off and
 * initializes the agent with the given context, and each method passes its arguments straight
 * through. The stored context is reused for the event, pause and resume calls, which require it,
 * so onPause and onResume should be driven by the activity lifecycle. onDestroy and onStart send
 * nothing.
 */
package com.jaldania.share.telcom;

import android.content.Context;

import com.jaldania.cargame.GameEventListener;
import com.umeng.analytics.game.UMGameAgent;

public class AnalysticImpl implements GameEventListener {
	private Context context;
	
	public AnalysticImpl(Context context){
		this.context = context;
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(context);
	}
	
	public void bonus(double coinAmount, int source) {
		UMGameAgent.bonus(coinAmount, source);
	}

	public void bonus(String item, int amount, double price, int source) {
		UMGameAgent.bonus(item, amount, price, source);
	}

	public void buy(String item, int amount, double price) {
		UMGameAgent.buy(item, amount, price);
	}

	@Override
	public void failLevel(String level) {
		UMGameAgent.failLevel(level);
	}

	@Override
	public void finishLevel(String level) {
		UMGameAgent.finishLevel(level);
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onEvent(String eventName) {
		// Unlike the level and payment calls, event reporting needs the stored context.
		UMGameAgent.onEvent(context, eventName);
	}

	@Override
	public void onPause() {
		UMGameAgent.onPause(context);
	}

	@Override
	public void onResume() {
		UMGameAgent.onResume(context);
	}

	public void onStart() {
		
	}

	public void pay(double cash, double coinAmount, int source) {
		UMGameAgent.pay(cash, coinAmount, source);
	}

	@Override
	public void pay(double cash, String item, int amount, double price,int source) {
		UMGameAgent.pay(cash, item, amount, price, source);
	}

	public void setPlayerLevel(int level) {
		UMGameAgent.setPlayerLevel(level);
	}

	@Override
	public void startLevel(String level) {
		UMGameAgent.startLevel(level);
	}

	public void use(String item, int amount, double price) {
		UMGameAgent.use(item, amount, price);
	}
}
