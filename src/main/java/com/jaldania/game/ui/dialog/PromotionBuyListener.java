package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

/**
 * Starts platform payment for the promotion the dialog last showed.
 */
class PromotionBuyListener extends ClickListener {
	final PromotionDialog dialog;

	PromotionBuyListener(PromotionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The loading overlay stays up until the pay callback hides it.
		MainGame.screenManager.showLoading();
		// Billing ids for promotions are offset by 14, matching the price lookup in
		// PromotionDialog.playShowAnim.
		MainGame.platform.pay(dialog.promotionIndex + 14, "", new PromotionPayCallback(this));
	}

}
