/*
 * Opens the screen registered under the name "About" through the shared screen manager when the
 * title's about button is clicked.
 */
package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class AboutListener extends ClickListener {
	final TitleScreen screen;

	AboutListener(TitleScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.screenManager.showScreen("About");
	}
}
