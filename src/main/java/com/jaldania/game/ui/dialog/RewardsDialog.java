/*
 * Reward display. setRewards stores an array of {type, count} pairs, and playShowAnim rebuilds the
 * grid from it on every show after clearing the old rows. Types 5 and up use a car image from the
 * screen manager's car drawables, and lower types use a named icon.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Shows what the player got: a row of {type, count} rewards.
 */
public class RewardsDialog extends BaseScreen implements PlatformBridge {
	/**
	 * Must be set before the dialog is shown, because playShowAnim reads its length.
	 */
	private int[][] rewards;
	private CompositeItem rows;
	private CompositeItem item;

	public RewardsDialog() {
		loadLayout("dlg_rewards");
	}

	public void setRewards(int[][] rewards) {
		this.rewards = rewards;
	}

	/**
	 * Removes the layout item directly rather than going through closeTopDialog as the other
	 * dialogs here do.
	 */
	void close() {
		item.remove();
	}

	@Override
	public void playShowAnim() {
		rows.clearChildren();
		for (int i = 0; i < rewards.length; i++) {
			int type = rewards[i][0];
			CompositeItem row = MainGame.screenManager.createItem("itm_reward");
			// Example: type 7 uses the image of car 2, while type 3 uses the icon named for type
			// 3.
			Drawable icon = type >= 5 ? MainGame.screenManager.carDrawables[MainGame.carData.getCarImageIndex(type - 5)]
					: MainGame.screenManager.getDrawable(MainGame.soundData.getIconName(type));
			row.getImageById("icon").setDrawable(icon);
			row.getLabelById("lb_count").setText("x" + rewards[i][1]);
			row.setPosition(i % 4 * 150, 120 - i / 4 * 110);
			rows.addActor(row);
		}
		MainGame.updateTimer.playSound(15);
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		this.item = item;
		CompositeItem root = item.getCompositeById("main");
		rows = root.getCompositeById("rewards");
		rows.setBounds(20, 80, 600, 230);
		CompositeItem okButton = root.getCompositeById("btn_ok");
		okButton.getLabelById("text").setText(TextRes.get(32));
		okButton.addScript(new SimpleButtonScript());
		okButton.addListener(new RewardsCloseListener(this));
	}
}
