package com.jaldania.game.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The settings dialog's sound switch, kept in Preferences.
 */
public class SettingsData {
	private final Preferences prefs = Gdx.app.getPreferences("settings");

	public boolean isSoundOn() {
		// On until the switch is first turned off.
		return prefs.getBoolean("sound", true);
	}

	public void setSoundOn(boolean on) {
		prefs.putBoolean("sound", on);
		// Flushed at once so the choice survives a crash.
		prefs.flush();
	}
}
