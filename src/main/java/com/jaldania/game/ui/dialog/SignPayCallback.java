/*
 * Handles the result of the sign dialog's buy-all payment. On success it grants each of the seven
 * entries from getSignReward(i, true): cars are unlocked, and other rewards are added scaled by
 * the dialog's vipMultiplier. It then shows the rewards, saves, refreshes the dialog and completes
 * task 18.
 */
package com.jaldania.game.ui.dialog;

import com.jaldania.game.MainGame;
import com.jaldania.game.pay.PayCallback;

class SignPayCallback implements PayCallback {
	final SignDialog dialog;

	SignPayCallback(SignDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPayResult(int productId, boolean success) {
		if (success) {
			MainGame.menuState.save();

			int rewardMatrix[][] = new int[7][2];

			for (int i = 0; i < 7; i++) {
				int table[] = MainGame.textureData.getSignReward(i,
						true);
				int type = table[0];
				int count = table[1];

				// car rewards use types from 5 on
				if (type >= 5) {
					MainGame.menuState.unlockCar((byte) (type - 5), false,
							true);
				} else {
					int mCount = count * dialog.vipMultiplier;
					MainGame.menuState.addReward(type,mCount);
				}

				rewardMatrix[i][0] = type;
				rewardMatrix[i][1] = count*dialog.vipMultiplier;

			}
			MainGame.screenManager.showRewards(rewardMatrix);
			dialog.selectedDayItem = null;
			MainGame.menuState.save();
			dialog.refreshView();

			MainGame.menuState.completeTask(18);

			MainGame.platformListener.pay(600.0, "login_gift_bag", 1, 1.0, 1);
		}

		// This runs on failure too, so a failed payment still removes the loading overlay and
		// closes the dialog.
		MainGame.screenManager.hideLoading();
		dialog.hide();
	}
}
