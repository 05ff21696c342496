package com.jaldania.game;

/**
 * The scene of the level being played.
 */
public class SceneGraph {
	private final int level;

	public SceneGraph(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	/** Leaves the level for the garage. */
	public void exitLevel() {
		// Cleared before the garage is shown, so no level scene stays current.
		MainGame.stage = null;
		MainGame.screenManager.showScreen("Garage");
	}
}
