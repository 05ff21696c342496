/*
 * Checks the start-up screens and asset loading. Launcher installs a platform whose initApp waits
 * on the static latch, so the first test can take its start time before start-up goes on, and
 * whose logo list holds only "logo.png". That test requires the splash to show that logo for 3 to
 * 8 seconds, then go through Loading to Title with history [Splash, Loading]. The second test
 * checks that each image in ResourceManager's private list, plus names the code builds, is loaded
 * and resolves to a drawable.
 */
package com.jaldania.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jaldania.cargame.android.AndroidLauncher;
import com.jaldania.cargame.android.AndroidPlatformAdapter;
import com.jaldania.game.data.SoundData;
import com.jaldania.game.manager.ResourceManager;
import com.jaldania.game.manager.ScreenManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends GameTestSupport {
	/**
	 * Static so the Launcher that Robolectric creates can reach it; counted down once.
	 */
	static final CountDownLatch started = new CountDownLatch(1);

	public static class Launcher extends AndroidLauncher {
		@Override
		public void init() {
			super.init();
			// Set after super.init so this platform replaces the one init installed.
			MainGame.platform = new AndroidPlatformAdapter() {
				public void initApp() {
					// holds create until the test takes the time
					try {
						started.await();
					} catch (InterruptedException e) {
						throw new IllegalStateException(e);
					}
				}

				public String[] getLogo() {
					return new String[] { "logo.png" };
				}
			};
		}
	}

	@Test
	public void logoShowsForThreeSecondsThenLoadingThenTitle() throws Exception {
		controller = Robolectric.buildActivity(Launcher.class).setup();
		long start = System.currentTimeMillis();
		// Released straight after the start time is taken, so the measured time covers the whole
		// logo display.
		started.countDown();
		waitUntil(() -> "Splash".equals(MainGame.screenManager.getCurrentName()));
		assertEquals("logo.png", call(() -> {
			Texture logo = ((TextureRegionDrawable) this.<Image>find("scr_splash/img").getDrawable()).getRegion().getTexture();
			return ((FileTextureData) logo.getTextureData()).getFileHandle().name();
		}));
		waitUntil(() -> !"Splash".equals(MainGame.screenManager.getCurrentName()));
		long shown = System.currentTimeMillis() - start;
		// The lower bound is the three-second logo; the upper one leaves room for loading.
		assertTrue(shown + " ms", shown >= 3000 && shown < 8000);
		waitUntil(() -> "Title".equals(MainGame.screenManager.getCurrentName()));
		// history is private, so it is read by reflection.
		Field history = ScreenManager.class.getDeclaredField("history");
		history.setAccessible(true);
		assertEquals("[Splash, Loading]", history.get(MainGame.screenManager).toString());
	}

	@Test
	public void loadingLoadsEveryPictureTheCodeAsksFor() throws Exception {
		launch(AndroidLauncher.class);
		Field listed = ResourceManager.class.getDeclaredField("images");
		listed.setAccessible(true);
		// The field is static, hence get(null).
		List<String> names = new ArrayList<>(Arrays.asList((String[]) listed.get(null)));
		names.addAll(List.of("baozou", "youling", "hhdjlb", "czdjlb", "switch_on", "switch_off"));
		SoundData sounds = new SoundData();
		// Adds car0 to car9, mingzi1 to mingzi10, vip1 to vip5 twice and the first five sound
		// icons twice; e.g. i = 7 adds car7, mingzi8, vip3 and icon 2.
		for (int i = 0; i < 10; i++) {
			names.addAll(List.of("car" + i, "mingzi" + (i + 1), "vip" + (i % 5 + 1), sounds.getIconName(i % 5)));
		}
		onGdx(() -> {
			for (String name : names) {
				assertTrue(name, MainGame.assetManager.isLoaded(ResourceManager.imagePath(name)));
				// Must not throw once the asset is loaded.
				MainGame.screenManager.getDrawable(name);
			}
		});
	}
}
