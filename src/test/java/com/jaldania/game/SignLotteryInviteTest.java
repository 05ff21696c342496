/*
 * Covers sign-in rewards, lottery draws and the invite code dialog on the default launcher. start
 * seeds "menustate" keys before building a fresh MenuState and then enters the Garage; open goes
 * back to the Garage and clicks a button until a dialog appears. Lottery prizes are read from
 * LotteryDialog's private results array by reflection, and expected coins are worked out from the
 * coin prizes found there. RecordingPlatform stands in for the platform, answering input dialogs
 * from its ok flag and recording redeem requests.
 */
package com.jaldania.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.jaldania.cargame.android.AndroidLauncher;
import com.jaldania.cargame.android.AndroidPlatformAdapter;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.pay.InputDialogListener;
import com.jaldania.game.pay.RedeemCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignLotteryInviteTest extends GameTestSupport {

	/** Launches, writes the player's saved keys (value types as MenuState reads them) and opens the Garage. */
	private Preferences start(Object... keyValues) {
		launch(AndroidLauncher.class);
		Preferences prefs = call(() -> Gdx.app.getPreferences("menustate"));
		onGdx(() -> {
			// keyValues alternates key and value: Long values go to putLong, Boolean to
			// putBoolean, anything else is cast to Integer.
			for (int i = 0; i < keyValues.length; i += 2) {
				Object v = keyValues[i + 1];
				if (v instanceof Long) {
					prefs.putLong((String) keyValues[i], (Long) v);
				} else if (v instanceof Boolean) {
					prefs.putBoolean((String) keyValues[i], (Boolean) v);
				} else {
					prefs.putInteger((String) keyValues[i], (Integer) v);
				}
			}
			// Built after the writes so the seeded values are what MenuState reads.
			MainGame.menuState = new MenuState();
		});
		click("scr_title/_bg");
		waitUntil(() -> "Garage".equals(MainGame.screenManager.getCurrentName()));
		return prefs;
	}

	private static void open(String button, String dialog) {
		onGdx(() -> MainGame.screenManager.showScreen("Garage"));
		click("scr_garage/" + button);
		waitUntil(() -> find(dialog) != null);
	}

	private static int[][] results() {
		return call(() -> {
			try {
				java.lang.reflect.Field f = Class.forName("com.jaldania.game.ui.dialog.LotteryDialog").getDeclaredField("results");
				f.setAccessible(true);
				// The field is null until a draw has happened, which freeDrawOnlyAfterThreeHours
				// relies on; reflection failures surface as IllegalStateException.
				return (int[][]) f.get(MainGame.screenManager.getScreen("Lottery"));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/**
	 * Sums r[1] over prizes whose type r[0] is 0, the coin prizes; e.g. {0, 200}, {1, 3}, {0, 50}
	 * give 250.
	 */
	private static int coinPrizes(int[][] results) {
		int sum = 0;
		for (int[] r : results) {
			sum += r[0] == 0 ? r[1] : 0;
		}
		return sum;
	}

	@Test
	public void signInClaimsTodayOnceAndShowsTheDays() {
		Preferences prefs = start();
		open("btn_sign", "dlg_rewards");
		// The first sign grants 500 coins and counts day 1.
		assertEquals("x500", text("dlg_rewards/main/rewards/itm_reward/lb_count"));
		assertEquals(500, (int) call(() -> prefs.getInteger("coins")));
		assertEquals(1, (int) call(() -> prefs.getInteger("signDays")));
		// Marker visibility of each daily slot in child order; seven slots with only the first
		// signed.
		List<Boolean> signed = call(() -> {
			List<Boolean> list = new ArrayList<>();
			for (Actor a : ((Group) find("dlg_sign/main")).getChildren()) {
				if ("itm_signdaily".equals(a.getName())) {
					list.add(((Group) a).findActor("signed").isVisible());
				}
			}
			return list;
		});
		assertEquals(List.of(true, false, false, false, false, false, false), signed);
		// A second open on the same day shows the sign dialog with no reward, and coins and days
		// stay as they were.
		open("btn_sign", "dlg_sign");
		assertNull(find("dlg_rewards"));
		assertEquals(500, MainGame.menuState.getCoins());
		assertEquals(1, MainGame.menuState.getSignDays());
	}

	@Test
	public void signCarDayUnlocksTheCarAndNewCycleClearsTheFlagWithVipBonus() {
		// With 13 days signed, the next sign unlocks car 3 (mask bit 8) and sets signCarClaimed.
		Preferences prefs = start("vip", 2, "signDays", 13);
		open("btn_sign", "dlg_rewards");
		assertTrue(MainGame.menuState.hasCar((byte) 3));
		assertTrue(call(() -> prefs.getBoolean("signCarClaimed") && (prefs.getInteger("cars") & 8) != 0));
		assertEquals(14, (int) call(() -> prefs.getInteger("signDays")));
		onGdx(() -> {
			// -1 as the last sign day makes the next open a new day; MenuState is rebuilt to read
			// it.
			prefs.putLong("lastSignDay", -1);
			MainGame.menuState = new MenuState();
		});
		open("btn_sign", "dlg_rewards");
		// Day 15 pays x1000 and clears signCarClaimed, which the default of true would hide if the
		// key were missing.
		assertEquals("x1000", text("dlg_rewards/main/rewards/itm_reward/lb_count"));
		assertEquals(1000, (int) call(() -> prefs.getInteger("coins")));
		assertFalse(call(() -> prefs.getBoolean("signCarClaimed", true)));
		assertEquals(15, (int) call(() -> prefs.getInteger("signDays")));
	}

	@Test
	public void lotteryFourDrawsGrantPrizesSpendCoinsAndClose() {
		Preferences prefs = start("coins", 5000);
		open("btn_lottery", "dlg_lottery");
		click("dlg_lottery/main/btn_four");
		waitUntil(() -> find("dlg_rewards") != null);
		int[][] results = results();
		assertEquals(4, results.length);
		assertEquals(4, (int) call(() -> ((Group) find("dlg_rewards/main/rewards")).getChildren().size));
		// Four draws cost 3600; e.g. 300 in coin prizes leaves 5000 - 3600 + 300 = 1700.
		assertEquals(5000 - 3600 + coinPrizes(results), (int) call(() -> prefs.getInteger("coins")));
		click("dlg_rewards/main/btn_ok");
		click("dlg_lottery/main/btn_close");
		waitUntil(() -> find("dlg_lottery") == null);
		assertEquals("Garage", MainGame.screenManager.getCurrentName());
		assertEquals(TextRes.get(150) + " " + call(() -> prefs.getInteger("coins")), text("scr_garage/lb_coin"));
	}

	@Test
	public void freeDrawOnlyAfterThreeHours() {
		int now = (int) (System.currentTimeMillis() / 1000);
		// The last free draw is 60 seconds short of three hours ago, in seconds.
		Preferences prefs = start("lastFreeLottery", now - 3 * 3600 + 60);
		open("btn_lottery", "dlg_lottery");
		click("dlg_lottery/main/btn_free");
		// Too early: no draw happens and the stored time is unchanged.
		assertNull(results());
		assertEquals(now - 3 * 3600 + 60, MainGame.menuState.getLastFreeLotteryTime());
		// One second past three hours makes the free draw allowed.
		onGdx(() -> MainGame.menuState.setLastFreeLotteryTime(now - 3 * 3600 - 1));
		click("dlg_lottery/main/btn_free");
		waitUntil(() -> find("dlg_rewards") != null);
		assertTrue(call(() -> prefs.getInteger("lastFreeLottery")) >= now);
		// The player began with no coins, so any coins now are prizes, and the free draw cost
		// nothing.
		assertEquals(0, MainGame.menuState.getCoins() - coinPrizes(results()));
	}

	@Test
	public void vipPricePercentAndTooFewCoinsOpenTheCoinShop() {
		Preferences prefs = start("vip", 2, "coins", 900);
		open("btn_lottery", "dlg_lottery");
		assertTrue(text("dlg_lottery/main/btn_one/text").endsWith(" 900"));
		// At vip 2, four draws cost 3240, 90 % of the 3600 charged in the test above.
		assertTrue(text("dlg_lottery/main/btn_four/text").endsWith(" 3240"));
		click("dlg_lottery/main/btn_one");
		waitUntil(() -> find("dlg_rewards") != null);
		int coins = call(() -> prefs.getInteger("coins"));
		// Precondition: after one draw the player cannot afford four.
		assertTrue(coins < 3240);
		click("dlg_lottery/main/btn_four");
		assertEquals(TextRes.get(20), text("toast"));
		// Too few coins records 3 in chargeFrom and opens the recharge dialog on tab 3, and the
		// coins stay unchanged.
		assertEquals(3, GameState.chargeFrom);
		assertTrue(shown("dlg_recharge/main/tab3"));
		assertFalse(shown("dlg_recharge/main/tab0"));
		assertEquals(coins, MainGame.menuState.getCoins());
	}

	/**
	 * Answers input dialogs at once with "AB12" when ok is true and "X" when it is false, and
	 * records redeems without calling the callback.
	 */
	static class RecordingPlatform extends AndroidPlatformAdapter {
		final List<String> calls = new ArrayList<>();
		boolean ok = true;

		@Override
		public void showInputDialog(String message, String hint, InputDialogListener listener) {
			calls.add("input " + hint);
			listener.onInputResult(ok, ok ? "AB12" : "X");
		}

		@Override
		public void redeemCode(String code, RedeemCallback callback) {
			assertNotNull(callback);
			calls.add("redeem " + code);
		}
	}

	@Test
	public void inviteCodeInputStoresAndRedeemSendsIt() {
		start();
		RecordingPlatform platform = new RecordingPlatform();
		MainGame.platform = platform;
		open("btn_invite", "dlg_invitecode");
		assertEquals(TextRes.get(198), text("dlg_invitecode/main/lb_code"));
		click("dlg_invitecode/main/btn_input");
		// An OK answer stores the code in the label.
		assertEquals("AB12", text("dlg_invitecode/main/lb_code"));
		platform.ok = false;
		click("dlg_invitecode/main/btn_input");
		// A cancelled input keeps the stored code, although the platform returned "X".
		assertEquals("AB12", text("dlg_invitecode/main/lb_code"));
		click("dlg_invitecode/main/btn_redeem");
		// Each input call passes the stored code as its hint, empty at first, and redeem sends the
		// stored code.
		assertEquals(List.of("input ", "input AB12", "redeem AB12"), platform.calls);
	}
}
