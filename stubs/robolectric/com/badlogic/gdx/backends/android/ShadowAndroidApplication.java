package com.badlogic.gdx.backends.android;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the GPU under Robolectric. libGDX's AndroidApplication needs EGL and a GL device,
 * which these machines lack; this shadow runs the listener on libGDX's headless backend instead
 * (create and render on its own thread, 60 frames a second) with a GL20 stand-in that answers
 * 1/false/"" and reports shaders and programs as built, so SpriteBatch, Stage, Texture and
 * BitmapFont work. Preferences go to a new temporary folder for each application. Pause, resume
 * and destroy reach the listener on that thread, as on Android's GL thread, then the Activity.
 */
@Implements(value = AndroidApplication.class, isInAndroidSdk = false)
public class ShadowAndroidApplication extends ShadowActivity {
	private static HeadlessApplication app;

	@RealObject
	private AndroidApplication real;
	private ApplicationListener listener;
	private boolean resumedOnce;

	private static final GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
			(proxy, method, args) -> {
				String name = method.getName();
				if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
					((IntBuffer) args[2]).put(0, 1);
				}
				Class<?> type = method.getReturnType();
				if (type == int.class) {
					// a handle of 0 would mean that a shader, program or texture was not made
					return 1;
				} else if (type == boolean.class) {
					return false;
				} else if (type == float.class) {
					return 0f;
				} else if (type == String.class) {
					return "";
				}
				return null;
			});

	@Implementation
	protected void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) throws IOException {
		this.listener = listener;
		Gdx.gl = Gdx.gl20 = gl;
		File prefsDir = Files.createTempDirectory("prefs").toFile();
		prefsDir.deleteOnExit();
		// a local, not a field: the game thread may ask for preferences before the constructor returns
		Map<String, Preferences> prefs = new HashMap<String, Preferences>();
		HeadlessApplicationConfiguration headless = new HeadlessApplicationConfiguration();
		headless.updatesPerSecond = 60;
		app = new HeadlessApplication(listener, headless) {
			@Override
			public Preferences getPreferences(String name) {
				return prefs.computeIfAbsent(name, n -> new HeadlessPreferences(new FileHandle(new File(prefsDir, n))));
			}
		};
	}

	/** Runs the task on the game's thread and waits for it (at most 30 s). */
	public static void runOnGdx(Runnable task) {
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] failure = new Throwable[1];
		app.postRunnable(() -> {
			try {
				task.run();
			} catch (Throwable t) {
				failure[0] = t;
			} finally {
				done.countDown();
			}
		});
		try {
			if (!done.await(30, TimeUnit.SECONDS)) {
				throw new IllegalStateException("the game thread did not run the task");
			}
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		// This method is not part of AndroidApplication. A failure on the game thread is rethrown
		// here: runtime exceptions as they are, others wrapped in AssertionError.
		if (failure[0] instanceof RuntimeException) {
			throw (RuntimeException) failure[0];
		} else if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	@Implementation
	protected void onPause() {
		runOnGdx(listener::pause);
		reflector(ActivityReflector.class, real).onPause();
	}

	@Implementation
	protected void onResume() {
		reflector(ActivityReflector.class, real).onResume();
		// As on Android, the listener hears resume only after a pause, not on the first start.
		if (resumedOnce) {
			runOnGdx(listener::resume);
		}
		resumedOnce = true;
	}

	@Implementation
	protected void onDestroy() {
		// exit ends the game's loop, which then pauses and disposes the listener
		Thread[] loop = new Thread[1];
		runOnGdx(() -> loop[0] = Thread.currentThread());
		app.exit();
		try {
			loop[0].join(10000);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		reflector(ActivityReflector.class, real).onDestroy();
	}

	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct
		void onPause();

		@Direct
		void onResume();

		@Direct
		void onDestroy();
	}
}
