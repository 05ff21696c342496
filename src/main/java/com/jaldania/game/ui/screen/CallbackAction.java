/*
 * Scene2d action that, when run, asks the screen manager to return to the previous screen and
 * finishes at once by returning true.
 */
package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.jaldania.game.MainGame;

class CallbackAction extends Action {
	final LeaderboardScreen screen;

	CallbackAction(LeaderboardScreen leaderboardScreen) {
		screen = leaderboardScreen;
	}

	@Override
	public boolean act(float delta) {
		MainGame.screenManager.goBack();
		return true;
	}
}
