/*
 * Tests the Telecom launcher, which runs on the custom Application with SDKImpl as platform and
 * AnalysticImpl as event listener. Its tests cover the title buttons, Egame payments, the Android
 * input dialog, the dial intent and the analytics calls. The @After hook turns Egame's paid flag
 * off again. The two nested shadow classes replace Umeng's static methods in analyticsReachUmeng
 * and append to one shared list so the order of calls across both classes is kept.
 */
package com.jaldania.share.telcom;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import cn.egame.terminal.paysdk.EgamePay;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jaldania.game.GameTestSupport;
import com.jaldania.game.MainGame;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.pay.PayCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelecomLauncherTest extends GameTestSupport {
	/**
	 * Filled by payment and input callbacks in the order they arrive.
	 */
	private final List<String> got = new ArrayList<>();

	@After
	public void unpay() {
		EgamePay.setPaid(false);
	}

	@Test
	public void startsOnTitleWithEgameAndUmeng() {
		TelecomLauncher activity = launch(TelecomLauncher.class);
		printScreen();
		assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
		assertTrue(MainGame.platform instanceof SDKImpl);
		assertTrue(MainGame.platformListener instanceof AnalysticImpl);
		click("scr_title/btn_moregames");
		idleMain();
		// More games on this build only shows a toast.
		assertEquals(1, ShadowToast.shownToastCount());
		click("scr_title/btn_about");
		waitUntil(() -> TextRes.get(7).equals(((Label) find("dlg_about/main/lb_content")).getText().toString()));
		click("scr_title/btn_exit");
		idleMain();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// The negative button closes the exit dialog and keeps the activity and the Title screen.
		exit.getButton(BUTTON_NEGATIVE).performClick();
		idleMain();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals("Title", call(() -> MainGame.screenManager.getCurrentName()));
	}

	@Test
	public void payReportsStoredIndexWithEgameAnswer() {
		TelecomLauncher activity = launch(TelecomLauncher.class);
		SDKImpl sdk = new SDKImpl(activity) {
			@Override
			public void payFailed(Map<String, String> params, int error) {
				// Records the alias Egame was asked for, then keeps the normal failure handling.
				got.add(params.get("toolsAlias"));
				super.payFailed(params, error);
			}
		};
		PayCallback callback = (id, ok) -> got.add(id + " " + ok);
		// Unpaid, index 3 fails: payFailed sees TOOL4, then the callback reports 3 false.
		onGdx(() -> sdk.pay(3, "", callback));
		idleMain();
		EgamePay.setPaid(true);
		onGdx(() -> sdk.pay(5, "", callback));
		idleMain();
		// Index 22 fails even while paid, and payFailed is not called for it.
		onGdx(() -> sdk.pay(22, "", callback));
		idleMain();
		assertEquals(List.of("TOOL4", "3 false", "5 true", "22 false"), got);
	}

	@Test
	public void inputDialogOkGivesTextCancelGivesDefault() {
		launch(TelecomLauncher.class);
		for (int button : new int[] { BUTTON_POSITIVE, BUTTON_NEGATIVE }) {
			onGdx(() -> MainGame.platform.showInputDialog("code", "def", (ok, text) -> got.add(ok + " " + text)));
			idleMain();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("code", shadowOf(dialog).getTitle());
			((EditText) shadowOf(dialog).getView()).setText("AB12");
			dialog.getButton(button).performClick();
			idleMain();
		}
		// OK returns true with the typed text; cancel returns false with the default.
		assertEquals(List.of("true AB12", "false def"), got);
	}

	@Test
	public void callStartsDialIntent() {
		TelecomLauncher activity = launch(TelecomLauncher.class);
		MainGame.platform.call("4000000000");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		// The number goes out as a tel: URI with the dial action.
		assertEquals("tel:4000000000", intent.getDataString());
	}

	@Test
	@Config(shadows = { UmengCalls.class, UmengGameCalls.class })
	public void analyticsReachUmeng() {
		UmengCalls.calls.clear();
		launch(TelecomLauncher.class);
		// Pause and resume show up as onPause and onResume after the launch's own onResume.
		controller.pause().resume();
		MainGame.platformListener.startLevel("level_1");
		MainGame.platformListener.failLevel("level_1");
		MainGame.platformListener.finishLevel("level_2");
		MainGame.platformListener.onEvent("lattery0");
		MainGame.platformListener.pay(600.0, "login_gift_bag", 1, 1.0, 1);
		// setDebugMode(false) and init come from the launch; the rest follow the listener calls in
		// order.
		assertEquals(List.of("setDebugMode(false)", "init", "onResume", "onPause", "onResume", "startLevel(level_1)",
				"failLevel(level_1)", "finishLevel(level_2)", "onEvent(lattery0)", "pay(600.0, login_gift_bag, 1, 1.0, 1)"),
				UmengCalls.calls);
	}

	/** Records the calls that reach Umeng's analytics library in place of running it. */
	@Implements(MobclickAgent.class)
	public static class UmengCalls {
		/**
		 * Static and shared with UmengGameCalls, so analyticsReachUmeng clears it before
		 * launching.
		 */
		static final List<String> calls = new ArrayList<>();

		@Implementation
		protected static void setDebugMode(boolean on) {
			calls.add("setDebugMode(" + on + ")");
		}

		@Implementation
		protected static void onResume(Context context) {
			calls.add("onResume");
		}

		@Implementation
		protected static void onPause(Context context) {
			calls.add("onPause");
		}

		@Implementation
		protected static void onEvent(Context context, String event) {
			calls.add("onEvent(" + event + ")");
		}
	}

	@Implements(UMGameAgent.class)
	public static class UmengGameCalls {
		@Implementation
		protected static void init(Context context) {
			UmengCalls.calls.add("init");
		}

		@Implementation
		protected static void startLevel(String level) {
			UmengCalls.calls.add("startLevel(" + level + ")");
		}

		@Implementation
		protected static void failLevel(String level) {
			UmengCalls.calls.add("failLevel(" + level + ")");
		}

		@Implementation
		protected static void finishLevel(String level) {
			UmengCalls.calls.add("finishLevel(" + level + ")");
		}

		@Implementation
		protected static void pay(double cash, String item, int amount, double price, int source) {
			UmengCalls.calls.add("pay(" + cash + ", " + item + ", " + amount + ", " + price + ", " + source + ")");
		}
	}
}
