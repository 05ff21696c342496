package com.jaldania.game.manager;

import com.jaldania.game.MainGame;
import com.jaldania.game.SceneGraph;

public class LevelManager {

	/** Starts a level: its scene becomes MainGame.stage. */
	public void startLevel(int level) {
		// Replaces any previous scene; SceneGraph.exitLevel sets it back to null.
		MainGame.stage = new SceneGraph(level);
	}
}
