package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.GameState;
import com.jaldania.game.MainGame;

/**
 * Opens a screen or dialog from the garage; the gift bags, promotions and shop take their bag,
 * promotion or tab from arg.
 */
class GarageButtonListener extends ClickListener {
	final String screenName;
	final int arg;

	GarageButtonListener(String screenName, int arg) {
		this.screenName = screenName;
		this.arg = arg;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The GameState field is set before showScreen so the opened screen reads this button's
		// value. For other names arg is ignored.
		if (screenName.equals("PropsGiftBag")) {
			GameState.giftBagType = arg;
		} else if (screenName.equals("Promotion")) {
			GameState.promotionIndex = arg;
		} else if (screenName.equals("Charge")) {
			GameState.chargeFrom = arg;
		}
		MainGame.screenManager.showScreen(screenName);
	}
}
