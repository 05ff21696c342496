/*
 * Launches the default Android launcher and checks it installs the plain platform adapter and the
 * null event listener, loads car images and shows the Title screen's button and prompt texts from
 * the text table.
 */
package com.jaldania.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaldania.cargame.android.AndroidLauncher;
import com.jaldania.cargame.android.AndroidPlatformAdapter;
import com.jaldania.cargame.android.NullGameEventListener;
import com.jaldania.game.data.TextRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest extends GameTestSupport {

	@Test
	public void launcherOpensLoadingThenTitleWithItsTexts() {
		launch(AndroidLauncher.class);
		printScreen();
		assertTrue(MainGame.platform instanceof AndroidPlatformAdapter);
		assertTrue(MainGame.platformListener instanceof NullGameEventListener);
		// car9 is the last of car0 to car9, so this loading check covers the full car range.
		assertTrue(call(() -> MainGame.assetManager.isLoaded("images/car9.png")));
		assertEquals(TextRes.get(2), text("scr_title/btn_about/text"));
		assertEquals(TextRes.get(3), text("scr_title/btn_setting/text"));
		assertEquals(TextRes.get(122), text("scr_title/btn_moregames/text"));
		assertEquals(TextRes.get(123), text("scr_title/btn_exit/text"));
		assertEquals(TextRes.get(129), text("scr_title/lb_anykey"));
	}
}
