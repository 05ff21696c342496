/*
 * Drives the game's pay flows end to end under Robolectric and checks their effects. Each test
 * reaches the Garage, clicks a buy button, then checks the "menustate" preferences and, on the
 * Telecom build, the pay indices the SDK was asked for. paidGarage installs an SDKImpl subclass
 * that records each index into ids, makes Egame succeed and rebuilds MenuState so a chosen vip
 * level takes effect. buy lets the SDK's posted work run on the main looper while the game thread
 * is parked, so the payment and its callback are finished before the assertions. The @After hook
 * turns Egame's paid flag back off.
 */
package com.jaldania.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jaldania.cargame.android.AndroidLauncher;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.pay.PayCallback;
import com.jaldania.share.telcom.SDKImpl;
import com.jaldania.share.telcom.TelecomLauncher;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaldania.share.telcom.Application.class)
public class PurchaseTest extends GameTestSupport {
	/**
	 * Path prefix of the recharge dialog's main group; row() and the shop tests build tab and row
	 * paths from it.
	 */
	private static final String SHOP = "dlg_recharge/main/";
	/**
	 * Pay indices in call order; JUnit makes a new instance per test, so each test starts with an
	 * empty list.
	 */
	private final List<Integer> ids = new ArrayList<>();

	@After
	public void unpay() {
		// setPaid is a static call, so without this reset a later test would start with payments
		// succeeding.
		EgamePay.setPaid(false);
	}

	private void garage(Class<? extends AndroidLauncher> type) {
		// Returns once launched; the title background tap then leads to the Garage, which the wait
		// confirms.
		launch(type);
		click("scr_title/_bg");
		waitUntil(() -> "Garage".equals(MainGame.screenManager.getCurrentName()));
	}

	/** Telecom build, Egame paying, pay ids recorded. */
	private void paidGarage(int vip) {
		garage(TelecomLauncher.class);
		// Turned on only after the Garage is up, so start-up runs with Egame unpaid.
		EgamePay.setPaid(true);
		// controller.get() is the launched activity the SDK is bound to.
		MainGame.platform = new SDKImpl(controller.get()) {
			@Override
			public void pay(int index, String name, PayCallback listener) {
				// Recorded before super.pay, so the index is listed whatever the payment's
				// outcome.
				ids.add(index);
				super.pay(index, name, listener);
			}
		};
		onGdx(() -> {
			Gdx.app.getPreferences("menustate").putInteger("vip", vip);
			// MenuState is rebuilt after the write so it reads the new vip value from the
			// preferences.
			MainGame.menuState = new MenuState();
		});
	}

	/** Clicks, then runs the SDK's posted pay (and its callback) while the game thread is held. */
	private static void buy(String path, boolean rewards) {
		click(path);
		// Handshake: the game thread releases held once it is inside the runnable, then blocks on
		// go until the test has idled the main looper.
		Semaphore held = new Semaphore(0), go = new Semaphore(0);
		Gdx.app.postRunnable(() -> {
			held.release();
			go.acquireUninterruptibly();
		});
		// Waiting here makes sure no game frame runs while the main looper works through the SDK's
		// posted pay.
		held.acquireUninterruptibly();
		try {
			idleMain();
		} finally {
			// Released in finally so the game thread is not left blocked if idleMain throws.
			go.release();
		}
		assertFalse(shown("dlg_loading"));
		// Pass false where the flow shows its rewards later or not at all; the caller then checks
		// or clicks them itself.
		if (rewards) {
			assertTrue(shown("dlg_rewards"));
			click("dlg_rewards/main/btn_ok");
		}
	}

	/** Saved cars mask, coins and items 1..4. */
	private static void saved(int cars, int coins, int... items) {
		int[] got = call(() -> {
			Preferences p = Gdx.app.getPreferences("menustate");
			// Slots: 0 is the cars bit mask (default 1), 1 the coins, 2 to 5 item1 to item4.
			int[] v = { p.getInteger("cars", 1), p.getInteger("coins", 0), 0, 0, 0, 0 };
			for (int i = 1; i < 5; i++) {
				v[i + 1] = p.getInteger("item" + i, 0);
			}
			return v;
		});
		// items needs at least four values; e.g. saved(1, 2000, 3, 3, 3, 1) expects only car bit
		// 0, 2000 coins and items 3, 3, 3, 1.
		assertArrayEquals(new int[] { cars, coins, items[0], items[1], items[2], items[3] }, got);
	}

	/** Shows the shop tab by its button and names row i of it "r"+i; gives the row's path. */
	private static String row(int tab, int i) {
		click(SHOP + "btn_tab" + tab);
		assertTrue(shown(SHOP + "tab" + tab));
		// Rows have no names of their own; child i gets one on the game thread so find can reach
		// it by path.
		onGdx(() -> ((Group) find(SHOP + "tab" + tab)).getChildren().get(i).setName("r" + i));
		// e.g. row(1, 2) gives "dlg_recharge/main/tab1/r2".
		return SHOP + "tab" + tab + "/r" + i;
	}

	@Test
	public void defaultPlatformNeverPays() {
		garage(AndroidLauncher.class);
		click("scr_garage/btn_freshgiftbag");
		click("dlg_freshgiftbag/main/btn_buy");
		// With the default platform the purchase only shows and hides the loading dialog; no
		// rewards appear and nothing is saved.
		waitUntil(() -> !find("dlg_loading").isVisible());
		assertNull(call(() -> find("dlg_rewards")));
		assertEquals(0, (int) call(() -> MainGame.menuState.getCoins()));
		saved(1, 0, 0, 0, 0, 0);
	}

	@Test
	public void starterBagPaidGrantsItsRow() {
		paidGarage(0);
		click("scr_garage/btn_freshgiftbag");
		buy("dlg_freshgiftbag/main/btn_buy", true);
		assertEquals(List.of(1), ids);
		saved(1, 2000, 3, 3, 3, 1);
	}

	@Test
	public void propsGiftBagsShowAndGrantTheChosenBag() {
		paidGarage(0);
		for (int t = 0; t < 2; t++) {
			click("scr_garage/btn_giftbag" + t);
			// Bag 0 shows 5000 coins and bag 1 shows 20000, which add up to the 25000 saved below.
			assertEquals(t == 0 ? "5000" : "20000", text("dlg_propsgiftbag/main/coin/lb_coin"));
			buy("dlg_propsgiftbag/main/btn_buy", true);
		}
		assertEquals(List.of(2, 3), ids);
		saved(1, 25000, 40, 40, 40, 13);
	}

	@Test
	public void promotionShowsItsCarAndGrantsIt() {
		paidGarage(0);
		String p = "dlg_promotion/main/";
		click("scr_garage/btn_promotion0");
		assertTrue(shown(p + "skill"));
		assertEquals(TextRes.get(145), text(p + "lb_skill"));
		// Promotion 2 shows id "3" and no skill, and its car is the one with data index 8.
		click("scr_garage/btn_promotion2");
		assertEquals("3", text(p + "lb_promotion_id"));
		assertFalse(shown(p + "skill") || shown(p + "lb_skill"));
		// The image index picks both the car drawable and the name drawable, named "mingzi" plus
		// image index + 1.
		int car = MainGame.carData.getCarImageIndex(8);
		assertSame(MainGame.screenManager.carDrawables[car], call(() -> ((Image) find(p + "cartexture")).getDrawable()));
		assertSame(call(() -> MainGame.screenManager.getDrawable("mingzi" + (car + 1))),
				call(() -> ((Image) find(p + "carname")).getDrawable()));
		String price = text(p + "price/lb_price");
		buy(p + "btn_buy", true);
		assertEquals(List.of(16), ids);
		// 1 | 1 << 8 is 257: the default car bit 0 plus the promoted car's bit 8.
		saved(1 | 1 << 8, 0, 15, 15, 15, 5);
		// the shop's car pack 2 is the same pay id, car, items and price, and is now owned
		click("scr_garage/btn_shop");
		String pack = row(1, 2);
		assertSame(MainGame.screenManager.carDrawables[car], call(() -> ((Image) find(pack + "/car")).getDrawable()));
		assertEquals(price, text(pack + "/price/lb_price"));
		assertEquals("15", text(pack + "/items/lb_count_missile"));
		assertTrue(shown(pack + "/hasgot"));
	}

	@Test
	public void signBuyAllGrantsPaidRewardsTimesVip() {
		paidGarage(1);
		click("scr_garage/btn_sign");
		// today's free reward, 500 coins x 2, is claimed on opening
		click("dlg_rewards/main/btn_ok");
		// false because the sign dialog closes first; the rewards dialog is checked after it has
		// gone.
		buy("dlg_sign/main/btn_buy", false);
		waitUntil(() -> find("dlg_sign") == null);
		assertTrue(shown("dlg_rewards"));
		assertEquals(List.of(0), ids);
		// 1 | 1 << 4 is 17: the default car plus the car in bit 4.
		saved(1 | 1 << 4, 15000, 10, 10, 10, 10);
	}

	@Test
	public void shopTabsSellTheirRows() {
		paidGarage(3);
		click("scr_garage/btn_shop");
		assertTrue(shown(SHOP + "tab0"));
		assertFalse(shown(SHOP + "tab3"));
		buy(row(0, 1) + "/btn_buy", true);
		String car = row(1, 3);
		// This car row opens no rewards dialog; the row instead switches to its owned state.
		buy(car + "/btn_buy", false);
		assertTrue(shown(car + "/hasgot"));
		assertFalse(shown(car + "/price") || shown(car + "/btn_buy"));
		// Coins stand at 20000 here, before the real-money product adds its 1000.
		assertEquals(TextRes.get(150) + " 20000", text("scr_garage/lb_coin"));
		// real-money product 0: 5 missiles and the 1000 coins it shows
		String product = row(2, 0);
		assertEquals("1000", text(product + "/promotion/lb_coin"));
		buy(product + "/btn_buy", true);
		// VIP 3 pays 85 % of 800 coins
		String item = row(2, 5);
		assertEquals("g680", text(item + "/bycoin/lb_price"));
		buy(item + "/btn_buy", true);
		// 20000 + 1000 from the product, minus the 680-coin item, gives 20320.
		assertEquals(TextRes.get(150) + " 20320", text("scr_garage/lb_coin"));
		buy(row(3, 5) + "/btn_buy", true);
		// Five buys but four indices: the coin-priced item at tab 2 row 5 makes no pay call.
		assertEquals(List.of(3, 17, 10, 9), ids);
		// 21000 - 680 + 39000 = 59320 coins, and bit 9 is the car bought from tab 1.
		saved(1 | 1 << 9, 21000 - 680 + 39000, 50, 45, 45, 16);
	}

	@Test
	public void coinItemWithTooFewCoinsToastsAndOpensCoinTab() {
		garage(AndroidLauncher.class);
		click("scr_garage/btn_shop");
		// Tab 2 row 2 is priced in coins, and a fresh player has none.
		click(row(2, 2) + "/btn_buy");
		assertEquals(TextRes.get(20), text("toast"));
		// The shop switches to tab 3, the coin tab, and nothing is spent or saved.
		assertTrue(shown(SHOP + "tab3"));
		assertFalse(shown(SHOP + "tab2"));
		assertEquals(0, (int) call(() -> MainGame.menuState.getCoins()));
		saved(1, 0, 0, 0, 0, 0);
	}
}
