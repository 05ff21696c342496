/*
 * Android implementation of the platform and payment interfaces whose methods mostly do nothing or
 * return fixed answers: no logo, hasKefu false, no more-games entry or music switch, and neither
 * version flag set. Payment is the only call that starts work, handing the request to a PayThread.
 */
package com.jaldania.cargame.android;

import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.pay.InputDialogListener;
import com.jaldania.game.pay.PayCallback;
import com.jaldania.game.pay.PayPlatform;
import com.jaldania.game.pay.PriceListener;
import com.jaldania.game.pay.RedeemCallback;

public class AndroidPlatformAdapter implements PlatformBridge, PayPlatform {

	@Override
	public void onStart() {

	}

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
	public void addPriceListener(PriceListener listener) {
	}

	@Override
	public void call(String number) {
	}

	@Override
	public String getAboutStr() {
		// The text comes from TextRes under the code getAboutCode returns, so a subclass can
		// change the entry by overriding that method alone.
		return TextRes.get(getAboutCode());
	}

	public int getAboutCode() {
		return 130;
	}

	@Override
	public void viewMoreGames() {
		System.out.println("View More Games");
	}

	@Override
	public void showRate() {

	}

	@Override
	public boolean isOpenUI() {
		return true;
	}

	@Override
	public void exit() {
		// Ends the whole JVM process with status 0, not just the activity.
		System.exit(0);
	}

	@Override
	public String[] getLogo() {
		// A null logo makes MainGame.create show the Loading screen instead of Splash.
		return null;
	}

	@Override
	public void initApp() {

	}

	@Override
	public boolean hasKefu() {
		return false;
	}

	@Override
	public void redeemCode(String code, RedeemCallback callback) {
	}

	@Override
	public boolean hasMoreGames() {
		return false;
	}

	@Override
	public boolean hasMusicSwitch() {
		return false;
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public void pay(int id, String itemName, PayCallback callback) {
		// Starts a new PayThread on every call with this adapter, the callback and the id;
		// itemName is not passed on.
		new PayThread(this, callback, id).start();
	}

	@Override
	public void showInputDialog(String title, String message,
			InputDialogListener listener) {
	}

	@Override
	public String getPrice(int payId) {
		return "";
	}

	@Override
	public boolean isMMVer() {
		return false;
	}

	@Override
	public boolean isCMCCVer() {
		return false;
	}

	@Override
	public boolean useDiffControl() {
		return false;
	}

	@Override
	public int getLang() {
		return 0;
	}

	@Override
	public boolean showBuyAtAutoSignDialog() {
		return true;
	}

	@Override
	public boolean noLimitSell() {
		return false;
	}

	@Override
	public boolean dynamicPrice() {
		return false;
	}

}
