package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

/**
 * Click listener for the title screen's more-games button; a click asks the platform bridge to
 * show its more-games view, whatever form that takes.
 */
class MoreGamesListener extends ClickListener {
	final TitleScreen screen;

	MoreGamesListener(TitleScreen titleScreen) {
		screen = titleScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.platform.viewMoreGames();
	}
}
