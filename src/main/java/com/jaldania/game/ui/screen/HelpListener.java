/*
 * Shows TextRes entry 8 as a toast through the shared screen manager instead of opening a screen,
 * so the title stays current.
 */
package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;
import com.jaldania.game.data.TextRes;

/**
 * Shows the help text as a toast.
 */
class HelpListener extends ClickListener {
	final TitleScreen screen;

	HelpListener(TitleScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.screenManager.showToast(TextRes.get(8));
	}
}
