/*
 * Switches through MainGame's shared screen manager to the screen named "Garage". MenusTest waits
 * for that switch after clicking scr_title/_bg.
 */
package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

/**
 * A tap on the title background opens the garage.
 */
class BackgroundListener extends ClickListener {
	final TitleScreen screen;

	BackgroundListener(TitleScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.screenManager.showScreen("Garage");
	}
}
