/*
 * Binds the prompt script to the dlg_cartryprompt scene. init fills in the texts and wires the yes
 * and no listeners, which record the choice in openCarTry and then call playHideAnim.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Offers the player a car trial; yes opens the CarTry screen when the prompt has shrunk.
 */
public class CarTryPromptDialog extends BaseScreen implements PlatformBridge {
	/**
	 * The yes and no listeners write this before the hide starts, so it holds the choice when
	 * CarTryAction runs.
	 */
	boolean openCarTry;
	private CompositeItem root;

	public CarTryPromptDialog() {
		loadLayout("dlg_cartryprompt");
	}

	@Override
	public void playShowAnim() {
		// Clearing running actions stops a pending hide from shrinking the prompt again, or from
		// running its end action after the prompt reopens.
		root.clearActions();
		root.setOrigin(Align.center);
		root.setScale(0f);
		root.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
	}

	public void playHideAnim() {
		// CarTryAction is queued after the 0.1 s shrink, so it runs only once the prompt is fully
		// hidden.
		root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.1f), new CarTryAction(this)));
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
		// Set once by init. playShowAnim and playHideAnim both use it, so the scene must be built
		// before either runs.
		root = item.getCompositeById("main");
		root.getLabelById("lb_text").setText(TextRes.get(144));
		CompositeItem yesButton = root.getCompositeById("btn_yes");
		CompositeItem noButton = root.getCompositeById("btn_no");
		yesButton.getLabelById("text").setText(TextRes.get(9));
		noButton.getLabelById("text").setText(TextRes.get(93));
		yesButton.addScript(new SimpleButtonScript());
		noButton.addScript(new SimpleButtonScript());
		yesButton.addListener(new CarTryYesListener(this));
		noButton.addListener(new CarTryNoListener(this));
	}
}
