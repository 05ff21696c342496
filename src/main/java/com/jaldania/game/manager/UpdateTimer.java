package com.jaldania.game.manager;

import com.badlogic.gdx.audio.Sound;
import com.jaldania.game.MainGame;

/**
 * The game clock and the sound player.
 */
public class UpdateTimer {
	private long time;

	/** Advances the game clock by ms milliseconds. */
	public void update(int ms) {
		// Accumulated in a long, so the sum does not wrap in int range.
		time += ms;
	}

	/** Plays sound id, unless the settings switch has sound off. */
	public void playSound(int id) {
		String name = ResourceManager.soundPath(id);
		// A sound that is not loaded is skipped instead of making get throw.
		if (MainGame.settingsData.isSoundOn() && MainGame.assetManager.isLoaded(name)) {
			MainGame.assetManager.get(name, Sound.class).play();
		}
	}
}
