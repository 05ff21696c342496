/*
 * Connects the game to the Egame payment library and the Android activity. Game calls that need
 * the UI are wrapped in small Runnable tasks and posted with runOnUiThread, so they return before
 * the work is done. A purchase stores the item index and callback, and EgamePay then reports back
 * through paySuccess, payFailed or payCancel, each of which answers that stored callback. Most
 * platform queries return fixed values that describe this build's features.
 */
package com.jaldania.share.telcom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.jaldania.game.data.TextRes;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.jaldania.game.pay.InputDialogListener;
import com.jaldania.game.pay.PayCallback;
import com.jaldania.game.pay.PriceListener;
import com.jaldania.game.pay.RedeemCallback;
import com.jaldania.game.pay.PayPlatform;

import java.util.Map;

public class SDKImpl implements EgamePayListener, PlatformBridge, PayPlatform {
	/**
	 * Item index to tool alias table read by EgamePayTask; index i uses entry i, so valid indexes
	 * run from 0 to 21.
	 */
	static final String[] params = { "TOOL1", "TOOL2", "TOOL3", "TOOL4",
			"TOOL5", "TOOL6", "TOOL7", "TOOL8", "TOOL9", "TOOL10",
			"TOOL11", "TOOL12", "TOOL13", "TOOL14", "TOOL15", "TOOL16",
			"TOOL17", "TOOL18", "TOOL19", "TOOL20", "TOOL21", "TOOL22"};
	/**
	 * Package-visible so the task and listener classes can reach the activity for UI work.
	 */
	Activity activity;
	private PayCallback listener;
	/**
	 * Only the latest purchase is tracked; a pay call made before the previous one reports back
	 * overwrites these, so any later result is delivered with the newer index and callback.
	 */
	private int payIndex;

	public SDKImpl(Activity context) {
		this.activity = context;
	}

	@Override
	public void initApp() {
		activity.runOnUiThread(new EgameInitTask(this));

	}

	@Override
	public boolean noLimitSell() {
		return true;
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
	public boolean isOpenUI() {
		// Open UI holds only when neither cmccVersion nor mmVersion is set; either flag turns it
		// off.
		return !(VersionFlags.cmccVersion || VersionFlags.mmVersion);
	}

	public boolean isOpenCrack() {
		return false;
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
	public int getLang() {
		return 0;
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public boolean hasMoreGames() {
		return true;
	}

	@Override
	public boolean hasMusicSwitch() {
		return false;
	}

	@Override
	public boolean hasKefu() {
		return false;
	}

	@Override
	public void viewMoreGames() {
		activity.runOnUiThread(new MoreGamesTask(this));
	}

	public int getAbout() {
		return 7;
	}

	@Override
	public boolean useDiffControl() {
		return true;
	}

	@Override
	public void onStart() {

	}

	public void notifyPriceChanged() {
	}

	@Override
	public void call(String number) {
		// ACTION_DIAL opens the dialer with the number filled in rather than placing the call; the
		// tel: scheme carries the number.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + number);
		intent.setData(data);
		activity.startActivity(intent);
	}

	@Override
	public void showRate() {
	}

	@Override
	public boolean showBuyAtAutoSignDialog() {
		return false;
	}

	@Override
	public String[] getLogo() {
		return null;
	}

	@Override
	public boolean dynamicPrice() {
		return false;
	}

	@Override
	public void addPriceListener(PriceListener listener) {
	}

	@Override
	public String getPrice(int index) {
		return "";
	}

	public boolean limit1Pay() {
		return false;
	}

	public boolean limit20Pay() {
		return false;
	}

	@Override
	public void pay(final int index, String name, PayCallback listener) {
		// Index and callback are stored before posting so the asynchronous result callbacks find
		// them.
		this.payIndex = index;
		this.listener = listener;
		activity.runOnUiThread(new EgamePayTask(this, index, listener));
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		listener.onPayResult(payIndex, true);
	}

	@Override
	public void payFailed(Map<String, String> params, int errorInt) {
		// Logs the error code, then reports failure for the stored index.
		System.out.println("道具支付失败：错误代码：" + errorInt);
		listener.onPayResult(payIndex, false);
	}

	@Override
	public void payCancel(Map<String, String> params) {
		listener.onPayResult(payIndex, false);
	}

	/**
	 * Shared with the dialog's button handlers, which write the result and content before
	 * notifying the listener.
	 */
	boolean inputDialogResult;
	String inputDialogContent;

	@Override
	public void showInputDialog(String text, final String defValue,
			final InputDialogListener inputDialogListener) {
		// Reset before the dialog shows, so a cancel reports false with the default value as
		// content.
		inputDialogResult = false;
		this.inputDialogContent = defValue;
		activity.runOnUiThread(new InputDialogTask(this, defValue, text, inputDialogListener));

	}

	@Override
	public void exit() {
		activity.runOnUiThread(new ExitDialogTask(this));

	}

	private RedeemCallback redeemListener;

	@Override
	public void redeemCode(String code, RedeemCallback listener) {
		this.redeemListener = listener;
		activity.runOnUiThread(new RedeemTask(this));
	}

	@Override
	public String getAboutStr() {
		// The about text id is the fixed value returned by getAbout.
		return TextRes.get(this.getAbout());
	}
}
