/*
 * Coin lottery dialog. Draw buttons call startDraw, which queues a delay and then
 * LotteryResultAction on the root. When that action fires, showResults refreshes the coin and
 * price labels and passes the results field to the screen manager's reward display, so whoever
 * starts a draw must fill results before the delay ends. drawPrize picks one weighted entry of
 * mapData's prize table. Each show reads the VIP lottery percentage and scales the panel in from
 * zero.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.data.VipPrivilege;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Coin lottery: a free draw every three hours, and single and four draws for coins at the VIP
 * price percentage.
 */
public class LotteryDialog extends BaseScreen implements PlatformBridge {
	/** Percentage of the base prices that draws cost. */
	int pricePercent = 100;
	/** The prizes of the last draw, {type, count} each. */
	int[][] results;
	/**
	 * Kept because startDraw and both animations add actions to it.
	 */
	private CompositeItem root;
	private LabelItem coinLabel;
	private LabelItem oneText;
	private LabelItem fourText;

	public LotteryDialog() {
		loadLayout("dlg_lottery");
	}

	/** Starts a draw; the results, set right after, are shown when it ends. */
	void startDraw(boolean four) {
		// Four draws wait 0.6 s and a single draw 0.3 s. The results field is read only when the
		// action runs, not when it is queued.
		root.addAction(Actions.sequence(Actions.delay(four ? 0.6f : 0.3f), new LotteryResultAction(this)));
		MainGame.updateTimer.playSound(15);
	}

	void showResults() {
		refreshTexts();
		MainGame.screenManager.showRewards(results);
	}

	/** Draws one prize from MapData's table by weight: {type, count}. */
	int[] drawPrize() {
		int[][] prizes = MainGame.mapData.prizes;
		int total = 0;
		for (int[] prize : prizes) {
			total += prize[2];
		}
		// MathUtils.random(n) is inclusive, so pick falls in 0..total-1. Example: weights 5, 3, 2
		// give total 10, and pick 6 skips the first entry (6-5=1) and stops at the second, since 1
		// < 3.
		int pick = MathUtils.random(total - 1);
		int i = 0;
		// Walks the table, subtracting weights until pick lands inside one entry, so each entry's
		// chance is its weight over total.
		while (pick >= prizes[i][2]) {
			pick -= prizes[i][2];
			i++;
		}
		return new int[] { prizes[i][0], prizes[i][1] };
	}

	private void refreshTexts() {
		coinLabel.setText(TextRes.get(150) + " " + MainGame.menuState.getCoins());
		// Integer math multiplies before dividing: price 100 at 80 percent shows 80, and price 15
		// at 90 percent shows 13 (1350/100, truncated).
		oneText.setText(TextRes.get(29) + " " + MainGame.mapData.singleDrawPrice * pricePercent / 100);
		fourText.setText(TextRes.get(30) + " " + MainGame.mapData.fourDrawPrice * pricePercent / 100);
	}

	@Override
	public void playShowAnim() {
		// Read again on every show, so a VIP level change takes effect the next time the dialog
		// opens.
		pricePercent = MainGame.modelData.getVipBonus(MainGame.menuState.getVipLevel(), VipPrivilege.lotteryDiscount);
		refreshTexts();
		// Drops any leftover action on the root, including a pending draw result, before scaling
		// from zero to full size over 0.2 s about the centre.
		root.clearActions();
		root.setOrigin(Align.center);
		root.setScale(0f);
		root.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
	}

	public void playHideAnim() {
		// Shrinks to zero in 0.1 s, after which DelayedExitAction, built with this dialog, runs as
		// the last step of the sequence.
		root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.1f), new DelayedExitAction(this)));
		MainGame.updateTimer.playSound(7);
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		root = item.getCompositeById("main");
		root.getLabelById("lb_title").setText(TextRes.get(25));
		coinLabel = root.getLabelById("lb_coin");
		CompositeItem freeButton = root.getCompositeById("btn_free");
		CompositeItem oneButton = root.getCompositeById("btn_one");
		CompositeItem fourButton = root.getCompositeById("btn_four");
		CompositeItem closeButton = root.getCompositeById("btn_close");
		freeButton.getLabelById("text").setText(TextRes.get(28));
		// The single and four-draw labels are kept so refreshTexts can rewrite them with prices;
		// the free button's caption is fixed text 28.
		oneText = oneButton.getLabelById("text");
		fourText = fourButton.getLabelById("text");
		closeButton.getLabelById("text").setText(TextRes.get(10));
		freeButton.addScript(new SimpleButtonScript());
		oneButton.addScript(new SimpleButtonScript());
		fourButton.addScript(new SimpleButtonScript());
		closeButton.addScript(new SimpleButtonScript());
		freeButton.addListener(new LotteryFreeListener(this));
		oneButton.addListener(new LotteryCoinListener(this));
		fourButton.addListener(new LotteryFourListener(this));
		closeButton.addListener(new LotteryCloseListener(this));
	}
}
