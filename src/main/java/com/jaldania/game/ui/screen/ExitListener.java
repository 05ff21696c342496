package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

/**
 * Click listener for the title screen's exit button; a click hands exiting over to the platform
 * bridge, which decides how leaving works.
 */
class ExitListener extends ClickListener {
	final TitleScreen screen;

	ExitListener(TitleScreen titleScreen) {
		screen = titleScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.platform.exit();
	}
}
