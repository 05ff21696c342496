/*
 * Shows a friend-list panel with a name line, a hint line, and call and close buttons. init looks
 * up the parts by id, adds SimpleButtonScript and expandTouchArea to both buttons, writes the
 * texts and binds FriendListCloseListener and FriendListCallListener. dialPhone passes a fixed
 * number string to the platform's call. Show and hide scale the panel in and out with sounds, and
 * hiding ends in FriendListHideAction.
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

public class FriendListDialog extends BaseScreen implements PlatformBridge {

	public FriendListDialog() {
		loadLayout("dlg_friendlist");
	}

	private CompositeItem root;
	private LabelItem titleLabel;
	private CompositeItem callButton;
	private CompositeItem closeButton;
	private LabelItem nameLabel;
	private LabelItem hintLabel;

	/**
	 * Uses text ids 174 and 175, the same ids KefuDialog shows as its email line and call button
	 * text.
	 */
	private void refreshTexts() {
		nameLabel.setText(TextRes.get(174));
		hintLabel.setText(TextRes.get(175));
	}

	private void bindListeners() {
		closeButton.addListener(new FriendListCloseListener(this));
		callButton.addListener(new FriendListCallListener(this));
	}

	final void dialPhone() {
		MainGame.platform.call("4000000000");
	}

	@Override
	public void playShowAnim() {
		// Clearing first drops any pending hide sequence, so it cannot fire after the panel
		// reopens.
		root.clearActions();
		root.setOrigin(Align.center);
		root.setScale(0f);
		root.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
	}

	public void playHideAnim() {
		root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.1f),
				new FriendListHideAction(this)));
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
		nameLabel = root.getLabelById("lb_name");
		hintLabel = root.getLabelById("lb_hint");
		callButton = root.getCompositeById("btn_call");
		closeButton = root.getCompositeById("btn_close");

		closeButton.addScript(new SimpleButtonScript());
		callButton.addScript(new SimpleButtonScript());
		ActorUtils.expandTouchArea(closeButton, 10, 10);
		ActorUtils.expandTouchArea(callButton, 10, 10);

		refreshTexts();
		bindListeners();
	}
}
