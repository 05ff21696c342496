/*
 * Four-draw lottery: checks coins against the scaled four-draw price and sends the player to the
 * Charge screen when short; otherwise it draws four prizes, credits each, spends the coins once,
 * saves and logs event lattery4.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.GameState;
import com.jaldania.game.MainGame;
import com.jaldania.game.data.TextRes;

class LotteryFourListener extends ClickListener {
	LotteryFourListener(LotteryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		int coins = MainGame.menuState.getCoins();
		// base price scaled by the dialog's percentage
		int needCoins = MainGame.mapData.fourDrawPrice
				* dialog.pricePercent
				/ 100;
		if (coins < needCoins) {
			MainGame.screenManager.showToast(TextRes.get(20));
			// chargeFrom 3 is the same value the single draw sets before opening Charge.
			GameState.chargeFrom = 3;
			MainGame.screenManager.showScreen("Charge");
		} else {
			dialog.startDraw(true);
			// Each drawPrize call is separate, so the four rows may repeat; values 0 and 1 of each
			// row go to addReward.
			dialog.results = new int[][] { dialog.drawPrize(), dialog.drawPrize(), dialog.drawPrize(), dialog.drawPrize() };
			MainGame.menuState.addReward(dialog.results[0][0], dialog.results[0][1]);
			MainGame.menuState.addReward(dialog.results[1][0], dialog.results[1][1]);
			MainGame.menuState.addReward(dialog.results[2][0], dialog.results[2][1]);
			MainGame.menuState.addReward(dialog.results[3][0], dialog.results[3][1]);
			MainGame.menuState.spendCoins(needCoins);
			MainGame.menuState.save();
			MainGame.platformListener.onEvent("lattery4");
		}
	}

	final LotteryDialog dialog;
}
