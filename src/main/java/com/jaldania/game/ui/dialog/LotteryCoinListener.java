/*
 * Single paid lottery draw: checks coins against the scaled price and sends the player to the
 * Charge screen when short; otherwise it draws one prize, credits it, spends the coins, saves and
 * logs event lattery1.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.GameState;
import com.jaldania.game.MainGame;
import com.jaldania.game.data.TextRes;

class LotteryCoinListener extends ClickListener {
	LotteryCoinListener(LotteryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		int coins = MainGame.menuState.getCoins();
		// base price scaled by the dialog's percentage
		int needCoins = MainGame.mapData.singleDrawPrice
				* dialog.pricePercent
				/ 100;
		// Example: price 150 at 80 percent costs 120, and integer division drops any fraction, so
		// 15 at 50 percent costs 7. Having exactly the needed coins is enough.
		if (coins < needCoins) {
			MainGame.screenManager.showToast(TextRes.get(20));
			GameState.chargeFrom = 3;
			MainGame.screenManager.showScreen("Charge");
		} else {
			dialog.startDraw(false);
			dialog.results = new int[][] { dialog.drawPrize() };
			MainGame.menuState.addReward(dialog.results[0][0], dialog.results[0][1]);
			MainGame.menuState.spendCoins(needCoins);
			MainGame.menuState.save();
			MainGame.platformListener.onEvent("lattery1");
		}
	}

	final LotteryDialog dialog;
}
