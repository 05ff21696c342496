/*
 * Walks the title, the garage and their dialogs through the real UI. Rec replaces the platform
 * adapter after AndroidLauncher's own init, so each test can set more games, the language and the
 * about text, and exits, more-games views and phone calls are recorded in order. Player data is
 * written to the "menustate" preferences and MenuState is rebuilt from them. A dialog is opened by
 * clicking, then waiting until its "main" part has no actions left. Label texts are read by name
 * path and compared with TextRes entries.
 */
package com.jaldania.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.jaldania.cargame.android.AndroidLauncher;
import com.jaldania.cargame.android.AndroidPlatformAdapter;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.manager.ResourceManager;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest extends GameTestSupport {
	public static class Rec extends AndroidPlatformAdapter {
		/**
		 * These are static because the launcher builds its own Rec. start sets them before launch
		 * so they are in place when the game starts.
		 */
		static boolean more;
		static int lang;
		static final List<String> calls = new ArrayList<>();
		public boolean hasMoreGames() { return more; }
		public int getLang() { return lang; }
		public String getAboutStr() { return "about us"; }
		public void viewMoreGames() { calls.add("more"); }
		public void exit() { calls.add("exit"); }
		public void call(String number) { calls.add("call " + number); }
	}

	public static class Launcher extends AndroidLauncher {
		public void init() {
			// super.init runs first and the platform is replaced afterwards, so Rec wins over
			// whatever the base launcher installed.
			super.init();
			MainGame.platform = new Rec();
		}
	}

	private void start(boolean more, int lang) {
		Rec.more = more;
		Rec.lang = lang;
		// calls is static and shared by all tests, so it is emptied before each launch.
		Rec.calls.clear();
		launch(Launcher.class);
	}

	static String current() {
		return call(() -> MainGame.screenManager.getCurrentName());
	}

	static void player(String key, int value) {
		onGdx(() -> {
			Preferences prefs = Gdx.app.getPreferences("menustate");
			prefs.putInteger(key, value);
			prefs.flush();
			// MenuState is rebuilt after the flush so the running game reads the new value. For
			// example, "coins" 345 becomes the garage's 345.
			MainGame.menuState = new MenuState();
		});
	}

	static void toGarage() {
		// A click on the title background opens the garage, and the switch is waited for.
		click("scr_title/_bg");
		waitUntil(() -> "Garage".equals(MainGame.screenManager.getCurrentName()));
	}

	static void back() {
		// The key goes to the stage's keyboard handling on the game's thread, as a press of
		// Android's back key would.
		onGdx(() -> stage().keyDown(Keys.BACK));
	}

	static void open(String button, String dialog) {
		click(button);
		// A dialog counts as open once it is on the stage and its "main" part, if it has one, has
		// finished all its actions.
		waitUntil(() -> find(dialog) != null && (find(dialog + "/main") == null || !find(dialog + "/main").hasActions()));
	}

	@Test
	public void titleMenuReachesPlatformAndGarage() {
		start(true, 0);
		// With lang 0 and more games on, the help button holds TextRes 1 but is hidden, about is
		// shown, and settings stays hidden with the stored progress untouched.
		assertEquals(TextRes.get(1), text("scr_title/btn_help/text"));
		assertFalse(shown("scr_title/btn_help"));
		assertTrue(shown("scr_title/btn_about"));
		assertFalse(shown("scr_title/btn_setting"));
		click("scr_title/btn_moregames");
		click("scr_title/btn_exit");
		// The two clicks must reach the platform in order, first viewMoreGames and then exit.
		assertEquals(List.of("more", "exit"), Rec.calls);
		toGarage();
	}

	@Test
	public void titleSlidesInHidesMoreGamesAndAboutAndShowsSettingsAbove14() {
		start(false, 1);
		assertFalse(shown("scr_title/btn_moregames"));
		assertFalse(shown("scr_title/btn_about"));
		// Rest positions are taken after the first slide-in has finished.
		waitUntil(() -> !find("scr_title/btn_setting").hasActions() && !find("scr_title/btn_exit").hasActions());
		float[] rest = call(() -> new float[] { find("scr_title/btn_setting").getX(), find("scr_title/btn_exit").getX() });
		// Each pass returns to the title from the garage. Right after BACK, settings starts 200
		// left of its rest x and exit 200 right of its own. Settings is shown only for progress
		// above 14: 14 hides it and 15 shows it.
		for (int progress = 14; progress <= 15; progress++) {
			player("progress", progress);
			toGarage();
			float[] from = call(() -> {
				// BACK and the position reads share one game-thread task, so no frame runs between
				// them and the positions are the starting points of the slide.
				stage().keyDown(Keys.BACK);
				return new float[] { find("scr_title/btn_setting").getX(), find("scr_title/btn_exit").getX() };
			});
			assertEquals(rest[0] - 200, from[0], 0);
			assertEquals(rest[1] + 200, from[1], 0);
			assertEquals(progress > 14, shown("scr_title/btn_setting"));
		}
		// Both buttons must then slide back to exactly their rest x.
		waitUntil(() -> find("scr_title/btn_setting").getX() == rest[0] && find("scr_title/btn_exit").getX() == rest[1]);
	}

	@Test
	public void garageShowsCoinsAndBackKeyClosesDialogThenGoesBackThenExits() {
		start(false, 0);
		// Coins are written before the garage opens, so its show refresh displays 345.
		player("coins", 345);
		toGarage();
		assertEquals(TextRes.get(150) + " 345", text("scr_garage/lb_coin"));
		open("scr_garage/btn_kefu", "dlg_kefu");
		// The back key first closes the topmost dialog, then goes from the garage to the title,
		// and only on the title calls the platform's exit.
		back();
		assertNull(call(() -> find("dlg_kefu")));
		assertEquals("Garage", current());
		back();
		assertEquals("Title", current());
		assertTrue(Rec.calls.isEmpty());
		back();
		assertEquals(List.of("exit"), Rec.calls);
	}

	@Test
	public void aboutShowsTitleAndPlatformTextAndCloseShrinksIt() {
		start(false, 0);
		open("scr_title/btn_about", "dlg_about");
		assertEquals(TextRes.get(2), text("dlg_about/main/lb_title"));
		assertEquals("about us", text("dlg_about/main/lb_content"));
		// main is captured before the close because the dialog then leaves the stage. Its scale is
		// checked afterwards to prove the close shrank it to 0.
		Actor main = call(() -> find("dlg_about/main"));
		click("dlg_about/main/btn_close");
		waitUntil(() -> find("dlg_about") == null);
		assertEquals(0, main.getScaleX(), 0);
	}

	@Test
	public void helpToastsText8AndSettingsSwitchesSoundOffAndOn() {
		start(false, 0);
		click("scr_title/btn_help");
		assertEquals(TextRes.get(8), text("toast"));
		player("progress", 15);
		toGarage();
		back();
		open("scr_title/btn_setting", "dlg_settings");
		assertEquals(TextRes.get(11), text("dlg_settings/main/btn_sound/text"));
		List<Object> plays = new ArrayList<>();
		// The Sound for id 7 is swapped, through AssetManager's private addAsset, for a proxy that
		// records each play and returns 0. This lets playback be counted without audio.
		onGdx(() -> {
			String path = ResourceManager.soundPath(7);
			MainGame.assetManager.unload(path);
			try {
				Method add = AssetManager.class.getDeclaredMethod("addAsset", String.class, Class.class, Object.class);
				add.setAccessible(true);
				add.invoke(MainGame.assetManager, path, Sound.class, Proxy.newProxyInstance(Sound.class.getClassLoader(),
						new Class<?>[] { Sound.class }, (p, m, a) -> m.getName().equals("play") && plays.add(m) ? 0L : null));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
		// The first click turns sound off and the second turns it on. Each time the stored "sound"
		// flag must match, and the default !on makes a missing key fail. playSound(7) must play
		// only when sound is on, so plays stays 0 and then reaches 1.
		for (boolean on : new boolean[] { false, true }) {
			click("dlg_settings/main/btn_sound");
			assertEquals(on, call(() -> Gdx.app.getPreferences("settings").getBoolean("sound", !on)));
			onGdx(() -> MainGame.updateTimer.playSound(7));
			assertEquals(on ? 1 : 0, plays.size());
		}
	}

	@Test
	public void kefuFromGarageShowsTextsCallsAndCloses() {
		start(false, 0);
		toGarage();
		open("scr_garage/btn_kefu", "dlg_kefu");
		String[] labels = { "lb_title", "lb_tel", "lb_email", "btn_call/text" };
		// The four texts are the consecutive TextRes entries 172 to 175, in label order.
		for (int i = 0; i < 4; i++) {
			assertEquals(TextRes.get(172 + i), text("dlg_kefu/main/" + labels[i]));
		}
		click("dlg_kefu/main/btn_call");
		assertEquals(List.of("call 4000000000"), Rec.calls);
		click("dlg_kefu/main/btn_close");
		waitUntil(() -> find("dlg_kefu") == null);
	}

	@Test
	public void everySupportButtonOpensKefu() {
		start(false, 0);
		toGarage();
		// Each listed garage button opens a dialog whose own kefu button must open dlg_kefu. All
		// dialogs are closed before the next pair is tried.
		String[][] ways = { { "btn_freshgiftbag", "dlg_freshgiftbag" }, { "btn_giftbag0", "dlg_propsgiftbag" },
				{ "btn_promotion0", "dlg_promotion" }, { "btn_sign", "dlg_sign" } };
		for (String[] way : ways) {
			open("scr_garage/" + way[0], way[1]);
			open(way[1] + "/main/kefu/btn_kefu", "dlg_kefu");
			onGdx(() -> {
				// closeTopDialog is looped until it reports false, which is the only way the empty
				// body ends.
				while (MainGame.screenManager.closeTopDialog()) {
				}
			});
		}
	}

	@Test
	public void friendListShowsTextsCallsAndCloses() {
		start(false, 0);
		toGarage();
		open("scr_garage/btn_friendlist", "dlg_friendlist");
		// The friend list reuses TextRes 174 and 175 and makes the same platform call as the kefu
		// dialog.
		assertEquals(TextRes.get(174), text("dlg_friendlist/main/lb_name"));
		assertEquals(TextRes.get(175), text("dlg_friendlist/main/lb_hint"));
		click("dlg_friendlist/main/btn_call");
		assertEquals(List.of("call 4000000000"), Rec.calls);
		click("dlg_friendlist/main/btn_close");
		waitUntil(() -> find("dlg_friendlist") == null);
	}

	@Test
	public void leaderboardBackShrinksItThenGoesBack() {
		start(false, 0);
		toGarage();
		open("scr_garage/btn_leaderboard", "scr_leaderboard");
		Actor main = call(() -> find("scr_leaderboard/main"));
		click("scr_leaderboard/main/btn_back");
		// Back first shrinks the board and only then switches, so the screen change is waited for.
		// The captured main must be at scale 0 and the leaderboard gone from the stage.
		waitUntil(() -> "Garage".equals(MainGame.screenManager.getCurrentName()));
		assertEquals(0, main.getScaleX(), 0);
		assertNull(call(() -> find("scr_leaderboard")));
	}
}
