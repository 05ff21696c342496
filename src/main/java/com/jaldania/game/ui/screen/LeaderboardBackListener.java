/*
 * Hands a click on the leaderboard's back button to playHideAnim, so the panel shrinks before the
 * screen is left.
 */
package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LeaderboardBackListener extends ClickListener {
	final LeaderboardScreen screen;

	LeaderboardBackListener(LeaderboardScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.playHideAnim();
	}
}
