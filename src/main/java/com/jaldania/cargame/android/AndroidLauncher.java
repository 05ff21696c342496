/*
 * Android activity that installs the platform adapter and a no-op event listener into MainGame's
 * static fields, then starts the libGDX game with the accelerometer enabled. Each lifecycle
 * callback first calls the superclass, then forwards to the adapter and, when present, to the
 * listener, SDK initializer and billing objects.
 */
package com.jaldania.cargame.android;

import android.content.res.Configuration;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jaldania.game.MainGame;

public class AndroidLauncher extends AndroidApplication {

	public void init() {
		MainGame.platform = new AndroidPlatformAdapter();
		MainGame.platformListener = new NullGameEventListener();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("------onConfigurationChanged " + newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("------OnCreate");
		// init must run before initialize, since MainGame.create and the static setup of
		// VersionFlags both read MainGame.platform.
		init();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = true;
		initialize(new MainGame(), cfg);
		System.out.println("------OnCreate End");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("------onDestroy");
		MainGame.platform.onDestroy();
		if (MainGame.platformListener != null)
			MainGame.platformListener.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		System.out.println("------onPause");
		MainGame.platform.onPause();
		if (MainGame.platformListener != null)
			MainGame.platformListener.onPause();
		// The SDK initializer and billing objects are optional; a null one is skipped on both
		// pause and resume.
		if (MainGame.sdkInitializer != null) {
			MainGame.sdkInitializer.pause();
		}
		if (MainGame.billing != null) {
			MainGame.billing.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("------onResume");
		MainGame.platform.onResume();
		if (MainGame.platformListener != null)
			MainGame.platformListener.onResume();
		if (MainGame.sdkInitializer != null) {
			MainGame.sdkInitializer.resume();
		}
		if (MainGame.billing != null) {
			MainGame.billing.resume();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("------onStart");
		// Only the adapter is told of onStart, because GameEventListener has no start callback.
		MainGame.platform.onStart();
	}
}
