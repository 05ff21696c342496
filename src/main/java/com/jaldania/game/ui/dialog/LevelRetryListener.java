/*
 * Retry click handler: it reports the current level as failed, then as started, and has
 * LevelFailDialog restart it.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class LevelRetryListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Both events carry the same id, for example "level_3" for level 3.
		MainGame.platformListener.failLevel("level_" + MainGame.menuState.getLevel());
		MainGame.platformListener.startLevel("level_" + MainGame.menuState.getLevel());
		dialog.restartLevel();
	}

	LevelRetryListener(LevelFailDialog dialog) {
		this.dialog = dialog;
	}

	final LevelFailDialog dialog;
}
