/*
 * Checks that the Android lifecycle reaches the platform adapter, the event listener, the SDK
 * initializer and billing in a fixed order, and that pausing stops the game. Launcher installs
 * objects that add a tagged entry to the shared log on each call. The test clears the log before
 * each step and compares it as an ordered list. reset clears the SDK and billing statics
 * afterwards so that later launches run without them.
 */
package com.jaldania.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jaldania.cargame.android.AndroidLauncher;
import com.jaldania.cargame.android.AndroidPlatformAdapter;
import com.jaldania.cargame.android.NullGameEventListener;
import com.jaldania.game.pay.Billing;
import com.jaldania.game.pay.SdkInitializer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest extends GameTestSupport {
	/**
	 * Each entry is a one-letter prefix plus the callback name, for example "spause" or "lresume".
	 */
	static final List<String> log = Collections.synchronizedList(new ArrayList<>());

	/**
	 * One class serves as both SdkInitializer and Billing. The prefix passed in, "s" or "b", tells
	 * their entries apart.
	 */
	static class Rec implements SdkInitializer, Billing {
		final String n;

		Rec(String n) {
			this.n = n;
		}

		public void init() {
			log.add(n + "init");
		}

		public void pause() {
			log.add(n + "pause");
		}

		public void resume() {
			log.add(n + "resume");
		}
	}

	public static class Launcher extends AndroidLauncher {
		@Override
		public void init() {
			MainGame.platform = new AndroidPlatformAdapter() {
				public void onStart() {
					log.add("pstart");
				}

				public void onResume() {
					log.add("presume");
				}

				public void onPause() {
					log.add("ppause");
				}

				public void onDestroy() {
					log.add("pdestroy");
				}
			};
			MainGame.platformListener = new NullGameEventListener() {
				public void onResume() {
					log.add("lresume");
				}

				public void onPause() {
					log.add("lpause");
				}

				public void onDestroy() {
					log.add("ldestroy");
				}
			};
			MainGame.sdkInitializer = new Rec("s");
			MainGame.billing = new Rec("b");
		}
	}

	@After
	public void reset() {
		MainGame.sdkInitializer = null;
		MainGame.billing = null;
	}

	/**
	 * make and assertReleased form a pair: after make, both checks in assertReleased are expected
	 * to report false once the game pauses or is destroyed.
	 */
	static void make() {
		org.karlsland.m3g.d.b();
		adapter.a.a();
	}

	static void assertReleased() {
		assertFalse(org.karlsland.m3g.d.a());
		assertFalse(adapter.a.b());
	}

	static void resize() {
		// as on a device, the surface takes its new size before the game hears of it
		Gdx.graphics = new MockGraphics() {
			public int getWidth() {
				return 100;
			}

			public int getHeight() {
				return 100;
			}
		};
		// The checks below expect this resize, made while paused, to leave the viewport's screen
		// width at 0 until resume, when it becomes 100.
		Gdx.app.getApplicationListener().resize(100, 100);
	}

	@Test
	public void lifecycleReachesPlatformListenerSdkAndBillingAndPauseStopsTheGame() {
		launch(Launcher.class);
		// containsAll ignores order for start-up. Pause and resume below compare the exact order.
		assertTrue(log.containsAll(List.of("sinit", "binit", "pstart", "presume", "lresume", "sresume", "bresume")));
		int[] frames = { 0 };
		onGdx(() -> {
			// This actor counts frames through act, so frames stops growing exactly when the stage
			// is no longer acted.
			stage().addActor(new Actor() {
				public void act(float delta) {
					frames[0]++;
				}

				// made again when dispose clears the stage, so only dispose's own release can drop them
				protected void setStage(Stage stage) {
					super.setStage(stage);
					if (stage == null) {
						make();
					}
				}
			});
			make();
		});
		log.clear();
		controller.pause();
		// Pause must reach the platform, then the listener, then the SDK, then billing, and must
		// also release what make created.
		assertEquals(List.of("ppause", "lpause", "spause", "bpause"), log);
		assertReleased();
		int n = call(() -> frames[0]);
		onGdx(LifecycleTest::resize);
		// The 100 ms sleep gives a loop that kept running time to advance frames, and the count
		// must still be unchanged afterwards.
		sleep(100);
		assertEquals(n, (int) call(() -> frames[0]));
		assertEquals(0, (int) call(() -> stage().getViewport().getScreenWidth()));

		log.clear();
		controller.resume();
		assertEquals(List.of("presume", "lresume", "sresume", "bresume"), log);
		// Frames are waited for rather than checked at once, because the loop restarts on the
		// game's own thread.
		waitUntil(() -> frames[0] > n);
		assertEquals(100, (int) call(() -> stage().getViewport().getScreenWidth()));

		log.clear();
		// Clearing controller keeps finish from tearing the activity down a second time.
		controller.pause().stop().destroy();
		controller = null;
		assertReleased();
		assertTrue(log.containsAll(List.of("pdestroy", "ldestroy")));
	}
}
