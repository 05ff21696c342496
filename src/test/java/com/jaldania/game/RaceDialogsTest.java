/*
 * Exercises the dialogs around a race: guide talk typing, level fail with its give-up confirm and
 * retry, and the car-try prompt. giveUp installs a listener that logs failLevel and startLevel
 * calls, starts the current level, shows LevelFail and opens the confirm dialog, then hands back
 * the stage it made so tests can check whether it is replaced. The log is synchronized because the
 * listener runs on the game thread while the test thread reads it.
 */
package com.jaldania.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jaldania.cargame.android.AndroidLauncher;
import com.jaldania.cargame.android.NullGameEventListener;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.dialog.GuideTalkDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaceDialogsTest extends GameTestSupport {
	final List<String> log = Collections.synchronizedList(new ArrayList<>());

	@Test
	public void guideTalkTypesThenFirstTapCompletesAndNextTapHides() {
		launch(AndroidLauncher.class);
		// Twenty characters, so a partly typed text is still a strict prefix when the test reads
		// it.
		String full = "0123456789abcdefghij";
		long start = System.currentTimeMillis();
		onGdx(() -> {
			MainGame.screenManager.showScreen("GuideTalk");
			((GuideTalkDialog) MainGame.screenManager.getScreen("GuideTalk")).showText(full);
		});
		waitUntil(() -> this.<Label>find("dlg_guide_talk/main/lb_text").getText().length >= 3);
		// Three characters must take at least 300 ms to appear.
		assertTrue(System.currentTimeMillis() - start >= 300);
		String typed = text("dlg_guide_talk/main/lb_text");
		assertTrue(typed, full.startsWith(typed) && typed.length() < full.length());
		// The first tap shows the whole text and the dialog stays; the second tap closes it.
		click("dlg_guide_talk/mask");
		assertEquals(full, text("dlg_guide_talk/main/lb_text"));
		assertNotNull(find("dlg_guide_talk"));
		click("dlg_guide_talk/mask");
		waitUntil(() -> find("dlg_guide_talk") == null);
	}

	SceneGraph giveUp() {
		launch(AndroidLauncher.class);
		onGdx(() -> {
			MainGame.platformListener = new NullGameEventListener() {
				public void failLevel(String id) {
					log.add("fail " + id);
				}

				public void startLevel(String id) {
					log.add("start " + id);
				}
			};
			// confirmCancelLeavesLevelFailAsItWas expects an empty log after this, so this start
			// is not reported to the listener.
			MainGame.levelManager.startLevel(MainGame.menuState.getLevel());
			MainGame.screenManager.showScreen("LevelFail");
		});
		click("dlg_levelfail/main/btn_giveup");
		assertEquals(TextRes.get(94), text("dlg_confirm/main/lb_text"));
		assertEquals(TextRes.get(9), text("dlg_confirm/main/btn_ok/text"));
		assertEquals(TextRes.get(93), text("dlg_confirm/main/btn_cancel/text"));
		// Returned before the confirm is answered so callers can compare it with the stage
		// afterwards.
		return MainGame.stage;
	}

	@Test
	public void levelFailRetryRestartsAndGiveUpConfirmedGoesToGarage() {
		SceneGraph scene = giveUp();
		// The id failLevel receives is "level_" plus the level number.
		String level = "level_" + MainGame.menuState.getLevel();
		// Confirming reports one fail, switches to Garage and clears the stage and both dialogs.
		click("dlg_confirm/main/btn_ok");
		assertEquals(List.of("fail " + level), log);
		assertEquals("Garage", MainGame.screenManager.getCurrentName());
		assertNull(MainGame.stage);
		assertNull(find("dlg_levelfail"));
		assertNull(find("dlg_confirm"));

		// Cleared so the retry below is checked on its own calls.
		log.clear();
		onGdx(() -> {
			MainGame.levelManager.startLevel(MainGame.menuState.getLevel());
			MainGame.screenManager.showScreen("LevelFail");
		});
		scene = MainGame.stage;
		click("dlg_levelfail/main/btn_retry");
		// Retry reports the fail before the start and builds a new stage for the same level.
		assertEquals(List.of("fail " + level, "start " + level), log);
		assertNull(find("dlg_levelfail"));
		assertNotSame(scene, MainGame.stage);
		assertEquals(MainGame.menuState.getLevel(), MainGame.stage.getLevel());
	}

	@Test
	public void confirmCancelLeavesLevelFailAsItWas() {
		SceneGraph scene = giveUp();
		click("dlg_confirm/main/btn_cancel");
		assertTrue(log.isEmpty());
		assertNull(find("dlg_confirm"));
		assertNotNull(find("dlg_levelfail"));
		assertSame(scene, MainGame.stage);
		// Cancel leaves the current screen on Title, where launch ended, since LevelFail was shown
		// over it.
		assertEquals("Title", MainGame.screenManager.getCurrentName());
	}

	@Test
	public void carTryPromptYesOpensCarTryAndNoCloses() {
		launch(AndroidLauncher.class);
		onGdx(() -> MainGame.screenManager.showScreen("CarTryPrompt"));
		assertEquals(TextRes.get(144), text("dlg_cartryprompt/main/lb_text"));
		click("dlg_cartryprompt/main/btn_no");
		waitUntil(() -> find("dlg_cartryprompt") == null);
		assertEquals("Title", MainGame.screenManager.getCurrentName());

		onGdx(() -> MainGame.screenManager.showScreen("CarTryPrompt"));
		click("dlg_cartryprompt/main/btn_yes");
		// Yes opens CarTry showing car drawable 9; its back button then leads to the Garage.
		waitUntil(() -> "CarTry".equals(MainGame.screenManager.getCurrentName()));
		assertNull(find("dlg_cartryprompt"));
		assertSame(MainGame.screenManager.carDrawables[9], call(() -> this.<Image>find("scr_cartry/car").getDrawable()));
		click("scr_cartry/btn_back");
		assertEquals("Garage", MainGame.screenManager.getCurrentName());
	}
}
