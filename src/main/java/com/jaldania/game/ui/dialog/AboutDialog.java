/*
 * Shows the about box. init looks up the panel and its labels by id, fills the title and close
 * text from TextRes and the body from the platform's about string, and hooks up the close button.
 * Showing scales the panel up from zero with a sound; hiding scales it back down and then runs
 * AboutHideAction.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.jaldania.game.utils.ActorUtils;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class AboutDialog extends BaseScreen implements PlatformBridge {

	public AboutDialog() {
		loadLayout("dlg_about");
	}

	private CompositeItem root;
	private LabelItem titleLabel;
	private LabelItem contentLabel;
	private CompositeItem closeButton;
	private LabelItem closeText;

	/**
	 * Needs the labels set by init first; the title uses text id 2 and the close button text id
	 * 10.
	 */
	private void refreshTexts() {
		titleLabel.setText(TextRes.get(2));
		contentLabel.setText(MainGame.platform.getAboutStr());
		closeText.setText(TextRes.get(10));
	}

	private void bindListeners() {
		closeButton.addListener(new AboutCloseListener(this));
	}

	@Override
	public void playShowAnim() {
		// Clearing first drops any hide sequence still running, so it cannot finish after the
		// dialog reopens.
		root.clearActions();
		// A centred origin makes the scale animation grow from the middle rather than a corner.
		root.setOrigin(Align.center);
		root.setScale(0f);
		root.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
	}

	/**
	 * AboutHideAction is queued inside the sequence, so it runs only after the 0.1 s shrink ends;
	 * the shrink reuses the centred origin set when showing.
	 */
	public void playHideAnim() {
		root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.1f),
				new AboutHideAction(this)));
		MainGame.updateTimer.playSound(7);
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem actor) {
		root = actor.getCompositeById("main");
		titleLabel = root.getLabelById("lb_title");
		contentLabel = root.getLabelById("lb_content");
		closeButton = root.getCompositeById("btn_close");
		closeText = closeButton.getLabelById("text");

		closeButton.addScript(new SimpleButtonScript());
		ActorUtils.expandTouchArea(closeButton, 10, 10);

		refreshTexts();
		bindListeners();
	}
}
