/*
 * Gives Robolectric tests a running game. launch starts an AndroidLauncher subclass and waits
 * until the title is the current screen. Every read or touch of the stage goes through onGdx or
 * call so that it runs on the game's thread. Actors are reached by name paths from the stage root,
 * and text, shown and click all build on that lookup. waitUntil polls its condition on the game's
 * thread while draining Android's main looper, and finish drains it once more before tearing the
 * activity down.
 */
package com.jaldania.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.ShadowAndroidApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jaldania.cargame.android.AndroidLauncher;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts a launcher under Robolectric and drives the game on its own thread.
 */
public abstract class GameTestSupport {
	/**
	 * launch sets this field. finish tears down only a controller still held here, so a test that
	 * destroys the activity itself sets it to null.
	 */
	protected ActivityController<? extends AndroidLauncher> controller;

	/** Builds the launcher and waits for the title. */
	protected <T extends AndroidLauncher> T launch(Class<T> type) {
		// setup takes the activity through create, start and resume before the game is polled.
		ActivityController<T> started = Robolectric.buildActivity(type).setup();
		controller = started;
		waitUntil(() -> "Title".equals(MainGame.screenManager.getCurrentName()));
		return started.get();
	}

	@After
	public void finish() {
		if (controller != null) {
			idleMain();
			controller.pause().stop().destroy();
		}
	}

	protected static void onGdx(Runnable task) {
		ShadowAndroidApplication.runOnGdx(task);
	}

	protected static <T> T call(Supplier<T> task) {
		// The one-slot array carries the supplier's result out of the lambda. call reads result[0]
		// right after onGdx, so it returns null unless runOnGdx has finished the task by then.
		Object[] result = new Object[1];
		onGdx(() -> result[0] = task.get());
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	/** Waits up to 30 s for the condition, checked on the game's thread. */
	protected static void waitUntil(BooleanSupplier condition) {
		// The deadline is wall-clock time. Each failed check drains the main looper and sleeps 20
		// ms, so at most about 1500 polls fit into the 30 s.
		long end = System.currentTimeMillis() + 30000;
		while (!call(() -> condition.getAsBoolean())) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			idleMain();
			sleep(20);
		}
	}

	protected static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs what the game posted to Android's main thread. */
	protected static void idleMain() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Stage stage() {
		try {
			// gameStage is a private field of MainGame, so it is read by reflection from the
			// running application listener. A missing field or denied access surfaces as
			// IllegalStateException.
			java.lang.reflect.Field field = MainGame.class.getDeclaredField("gameStage");
			field.setAccessible(true);
			return (Stage) field.get(Gdx.app.getApplicationListener());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The actor at a path of names from the stage, e.g. "dlg_about/main/btn_close"; null if absent. */
	protected static <T extends Actor> T find(String path) {
		Actor actor = stage().getRoot();
		for (String name : path.split("/")) {
			Actor next = null;
			// When several children share a name, the last one wins because the loop keeps
			// overwriting next. A non-Group before the end of the path throws ClassCastException.
			for (Actor child : ((Group) actor).getChildren()) {
				if (name.equals(child.getName())) {
					next = child;
				}
			}
			if (next == null) {
				return null;
			}
			actor = next;
		}
		@SuppressWarnings("unchecked")
		T found = (T) actor;
		return found;
	}

	protected static String text(String path) {
		return call(() -> {
			Label label = find(path);
			// A missing label fails the test with the path as the message. A found actor that is
			// not a Label fails with ClassCastException at this assignment.
			assertNotNull(path, label);
			return label.getText().toString();
		});
	}

	protected static boolean shown(String path) {
		return call(() -> {
			Actor actor = find(path);
			// Only the actor's own visibility counts, not that of its parents.
			return actor != null && actor.isVisible();
		});
	}

	/** Touches the actor at its centre and lets go, on the game's thread. */
	protected static void click(String path) {
		onGdx(() -> {
			Actor actor = find(path);
			assertNotNull(path, actor);
			// The centre is turned into stage coordinates because the event carries stage
			// positions, which listeners convert back into their own space.
			Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			// A touch down then up on the same pointer and button is fired straight at the actor,
			// which is what ClickListener needs to report a click. No stage hit test is made, so
			// an actor covered by another still receives it.
			for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
				InputEvent event = new InputEvent();
				event.setType(type);
				event.setStage(actor.getStage());
				event.setStageX(centre.x);
				event.setStageY(centre.y);
				event.setPointer(0);
				event.setButton(0);
				actor.fire(event);
			}
		});
	}

	/** Prints the screen shown and the texts of its labels. */
	protected static void printScreen() {
		onGdx(() -> {
			System.out.println("Screen: " + MainGame.screenManager.getCurrentName());
			printLabels(stage().getRoot());
		});
	}

	private static void printLabels(Actor actor) {
		// Empty labels are skipped, as is anything invisible together with all its children.
		if (actor instanceof Label && actor.isVisible() && ((Label) actor).getText().length > 0) {
			System.out.println("  " + actor.getName() + ": " + ((Label) actor).getText());
		} else if (actor instanceof Group && actor.isVisible()) {
			for (Actor child : ((Group) actor).getChildren()) {
				printLabels(child);
			}
		}
	}
}
