/*
 * Time-gated free lottery draw: when enough seconds have passed since the last free draw, it
 * records the current time, draws and credits one prize, saves and logs lattery0; otherwise the
 * click does nothing.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

class LotteryFreeListener extends ClickListener {
	LotteryFreeListener(LotteryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		int currentTime = (int) (System.currentTimeMillis() / 1000L);
		// one free draw every three hours
		if (currentTime - MainGame.menuState.getLastFreeLotteryTime() > 3L * 3600L) {
			// Example: after a free draw at 1000 s the next one is allowed only from 11801 s,
			// since the gap must exceed 10800.
			dialog.startDraw(false);
			MainGame.menuState.setLastFreeLotteryTime(currentTime);
			dialog.results = new int[][] { dialog.drawPrize() };
			MainGame.menuState.addReward(dialog.results[0][0], dialog.results[0][1]);
			MainGame.menuState.save();
			MainGame.platformListener.onEvent("lattery0");
		}
	}

	final LotteryDialog dialog;
}
