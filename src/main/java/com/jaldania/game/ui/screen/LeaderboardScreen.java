/*
 * Pops the leaderboard panel laid out from "scr_leaderboard" in and out by scaling its "main"
 * part, with a sound each way. init fills the title and wires the back button to
 * LeaderboardBackListener.
 */
package com.jaldania.game.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class LeaderboardScreen extends BaseScreen implements PlatformBridge {
	private CompositeItem root;

	public LeaderboardScreen() {
		loadLayout("scr_leaderboard");
	}

	@Override
	public void playShowAnim() {
		// Pending actions are cleared first so that a hide still running cannot finish after the
		// new show. The centre origin makes the panel grow from its middle, from scale 0 to 1 over
		// 0.2 s.
		root.clearActions();
		root.setOrigin(Align.center);
		root.setScale(0f);
		root.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
	}

	/** Shrinks the board, then CallbackAction goes back. */
	public void playHideAnim() {
		// The sequence holds the callback until the 0.1 s shrink has ended. MenusTest then finds
		// the panel at scale 0 and the screen gone from the stage.
		root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.1f), new CallbackAction(this)));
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
		root.getLabelById("lb_title").setText(TextRes.get(177));
		CompositeItem backButton = root.getCompositeById("btn_back");
		backButton.getLabelById("text").setText(TextRes.get(63));
		backButton.addScript(new SimpleButtonScript());
		backButton.addListener(new LeaderboardBackListener(this));
	}
}
