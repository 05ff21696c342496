/*
 * Offers a starter gift bag for purchase. init looks up the panel's groups, labels and buttons by
 * id, restyles the count labels, fills them from the bag contents array and binds the close, buy
 * and kefu listeners; under the mmVersion flag it then replaces the description with a fixed price
 * text and shrinks the buy button. Buying shows the loading screen and calls the platform's pay
 * with id 1 and an empty cost string, with the result going to FreshGiftBagPayCallback. Show and
 * hide scale the panel in and out with sounds, and hiding ends in FreshGiftBagHideAction.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.jaldania.game.utils.ActorUtils;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class FreshGiftBagDialog extends BaseScreen implements PlatformBridge {

	public FreshGiftBagDialog() {
		loadLayout("dlg_freshgiftbag");
	}

	private CompositeItem root;
	private CompositeItem itemsGroup;
	private CompositeItem coinGroup;
	private CompositeItem closeButton;
	private CompositeItem buyButton;
	private LabelItem descLabel;
	private LabelItem coinLabel;
	private LabelItem missileCountLabel;
	private LabelItem shieldCountLabel;
	private LabelItem nitroCountLabel;
	private LabelItem speedCountLabel;
	private CompositeItem kefuGroup;
	private CompositeItem kefuButton;

	private void onPreInit() {
	}

	/**
	 * Array order is fixed: price, missiles, shield, nitro, speed, coins; at least six entries are
	 * required.
	 */
	private void refreshCounts() {
		// Example: contents {6, 3, 2, 2, 2, 5000} give description text 152 formatted with 6, the
		// labels x3, x2, x2 and x2, and a coin label of 5000.
		int[] counts = MainGame.soundData.getGiftBagContents();
		int price = counts[0];
		int missiles = counts[1];
		int shield = counts[2];
		int nitro = counts[3];
		int speed = counts[4];
		int coins = counts[5];
		descLabel.setText(TextRes.get(152, price));
		missileCountLabel.setText("x" + missiles);
		shieldCountLabel.setText("x" + shield);
		nitroCountLabel.setText("x" + nitro);
		speedCountLabel.setText("x" + speed);
		coinLabel.setText(String.valueOf(coins));
	}

	private void bindButtons() {
		closeButton.addListener(new FreshGiftBagCloseListener(this));
		buyButton.addListener(new FreshGiftBagBuyListener(this));
		kefuButton.addListener(new KefuButtonListener(this));
	}

	final void purchaseGiftBag() {
		MainGame.screenManager.showLoading();
		// Passes payment id 1 and an empty cost string; the outcome arrives only through
		// FreshGiftBagPayCallback.
		MainGame.platform.pay(1, "", new FreshGiftBagPayCallback(this));
	}

	private void onShowComplete() {
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void playShowAnim() {
		root.clearActions();
		root.setOrigin(Align.center);
		root.setScale(0f);
		root.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
		// onShowComplete runs right after the scale action is queued, not when the animation ends.
		onShowComplete();
	}

	public void playHideAnim() {
		root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.1f),
				new FreshGiftBagHideAction(this)));
		MainGame.updateTimer.playSound(7);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem actor) {
		root = actor.getCompositeById("main");
		itemsGroup = root.getCompositeById("items");
		coinGroup = root.getCompositeById("coin");
		closeButton = root.getCompositeById("btn_close");
		buyButton = root.getCompositeById("btn_buy");
		descLabel = root.getLabelById("lb_desc");
		coinLabel = coinGroup.getLabelById("lb_coin");
		missileCountLabel = itemsGroup.getLabelById("lb_count_missile");
		shieldCountLabel = itemsGroup.getLabelById("lb_count_shield");
		nitroCountLabel = itemsGroup.getLabelById("lb_count_nitro");
		speedCountLabel = itemsGroup.getLabelById("lb_count_speed");
		kefuGroup = root.getCompositeById("kefu");
		kefuButton = kefuGroup.getCompositeById("btn_kefu");

		closeButton.addScript(new SimpleButtonScript());
		buyButton.addScript(new SimpleButtonScript());
		kefuButton.addScript(new SimpleButtonScript());
		ActorUtils.expandTouchArea(closeButton, 10, 10);
		ActorUtils.expandTouchArea(buyButton, 10, 10);

		onPreInit();
		bindButtons();
		// Each style change is written into the label's dataVO, and renew is called after it to
		// apply the change.
		coinLabel.dataVO.style = "font2";
		coinLabel.renew();
		missileCountLabel.dataVO.style = "font3";
		missileCountLabel.renew();
		shieldCountLabel.dataVO.style = "font3";
		shieldCountLabel.renew();
		nitroCountLabel.dataVO.style = "font3";
		nitroCountLabel.renew();
		speedCountLabel.dataVO.style = "font3";
		speedCountLabel.renew();
		// Counts are filled after the restyling, and the mmVersion block below overwrites the
		// description set here.
		refreshCounts();

		if (VersionFlags.mmVersion) {
			descLabel.dataVO.size = 26;
			descLabel.dataVO.style = "font0";
			// Adds 10 to the stored dataVO width rather than setting a fixed width.
			descLabel.dataVO.width += 10.0F;
			descLabel.renew();
			descLabel.setColor(Color.WHITE);
			descLabel.setText("y1.00");
			// A centred origin makes the 0.7 scale shrink the buy button around its middle.
			buyButton.setOrigin(Align.center);
			buyButton.setScale(0.7f);
		}
	}
}
