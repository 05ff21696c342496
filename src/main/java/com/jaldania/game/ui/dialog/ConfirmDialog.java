/*
 * Reusable yes/no dialog. A caller passes the question, both button captions and a listener to
 * ask, which stores them and has the screen manager show the screen registered as "Confirm".
 * playShowAnim copies the stored strings into the labels each time the dialog is shown. init wires
 * the ok button to ConfirmOkListener and cancel to ConfirmCancelListener, and each holds this
 * dialog.
 */
package com.jaldania.game.ui.dialog;

import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.ui.BaseScreen;
import com.jaldania.game.ui.listener.ConfirmListener;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Asks a question; either button closes it and tells the listener.
 */
public class ConfirmDialog extends BaseScreen implements PlatformBridge {
	/**
	 * Package-private so the button listeners can read it at click time. Each ask overwrites it,
	 * so only the latest caller is told.
	 */
	ConfirmListener listener;
	private String text;
	private String okText;
	private String cancelText;
	private LabelItem textLabel;
	private LabelItem okLabel;
	private LabelItem cancelLabel;

	public ConfirmDialog() {
		loadLayout("dlg_confirm");
	}

	/**
	 * playShowAnim reads these fields, so all of them are set before the screen is requested.
	 */
	public void ask(String text, String okText, String cancelText, ConfirmListener listener) {
		this.text = text;
		this.okText = okText;
		this.cancelText = cancelText;
		this.listener = listener;
		MainGame.screenManager.showScreen("Confirm");
	}

	/**
	 * No animation runs here. It only copies the text from the last ask into the three labels.
	 */
	@Override
	public void playShowAnim() {
		textLabel.setText(text);
		okLabel.setText(okText);
		cancelLabel.setText(cancelText);
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		// Lookups are by layout id, and each button's caption is the child label with id "text"
		// inside that button's composite.
		CompositeItem root = item.getCompositeById("main");
		textLabel = root.getLabelById("lb_text");
		CompositeItem okButton = root.getCompositeById("btn_ok");
		CompositeItem cancelButton = root.getCompositeById("btn_cancel");
		okLabel = okButton.getLabelById("text");
		cancelLabel = cancelButton.getLabelById("text");
		okButton.addScript(new SimpleButtonScript());
		cancelButton.addScript(new SimpleButtonScript());
		okButton.addListener(new ConfirmOkListener(this));
		cancelButton.addListener(new ConfirmCancelListener(this));
	}
}
