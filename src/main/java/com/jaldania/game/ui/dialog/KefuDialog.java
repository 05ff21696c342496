/*
 * Shows a kefu panel with title, telephone and email lines, and call and close buttons. init looks
 * up the parts by id, adds SimpleButtonScript and expandTouchArea to both buttons, writes texts
 * 172 to 175 and binds KefuCloseListener and KefuCallListener. dialPhone passes a fixed number
 * string to the platform's call. Under the cmccVersionCopy flag the girl image takes the screen
 * manager's girlRegion. Show and hide scale the panel with sounds, and hiding ends in
 * KefuHideAction.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.jaldania.game.utils.ActorUtils;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class KefuDialog extends BaseScreen implements PlatformBridge {

	public KefuDialog() {
		loadLayout("dlg_kefu");
	}

	private CompositeItem root;
	private ImageItem girlImage;
	private LabelItem titleLabel;
	private LabelItem telLabel;
	private LabelItem emailLabel;
	private CompositeItem callButton;
	private CompositeItem closeButton;
	private LabelItem callText;

	/**
	 * Needs the labels from init. callText is the label inside the call button, so the button's
	 * caption comes from text id 175.
	 */
	private void refreshTexts() {
		titleLabel.setText(TextRes.get(172));
		telLabel.setText(TextRes.get(173));
		emailLabel.setText(TextRes.get(174));
		callText.setText(TextRes.get(175));
	}

	private void bindListeners() {
		closeButton.addListener(new KefuCloseListener(this));
		callButton.addListener(new KefuCallListener(this));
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
				new KefuHideAction(this)));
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
		telLabel = root.getLabelById("lb_tel");
		emailLabel = root.getLabelById("lb_email");
		callButton = root.getCompositeById("btn_call");
		girlImage = root.getImageById("girl");
		callText = callButton.getLabelById("text");
		closeButton = root.getCompositeById("btn_close");
		closeButton.addScript(new SimpleButtonScript());
		callButton.addScript(new SimpleButtonScript());
		ActorUtils.expandTouchArea(closeButton, 10, 10);
		ActorUtils.expandTouchArea(callButton, 10, 10);

		refreshTexts();
		bindListeners();

		if (VersionFlags.cmccVersionCopy) {
			// A new drawable wraps girlRegion on each init run; without the flag, the layout's own
			// image is kept.
			TextureRegionDrawable drawable = new TextureRegionDrawable(MainGame.screenManager.girlRegion);
			girlImage.setDrawable(drawable);
		}
	}
}
