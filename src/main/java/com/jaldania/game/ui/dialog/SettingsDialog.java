/*
 * Settings dialog with a sound toggle and a close button. refresh sets the switch image from
 * settingsData on each show and after SettingsSoundListener flips the setting, so the picture
 * always follows the stored value.
 */
package com.jaldania.game.ui.dialog;

import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Settings: one switch, sound.
 */
public class SettingsDialog extends BaseScreen implements PlatformBridge {
	private ImageItem switchImage;

	public SettingsDialog() {
		loadLayout("dlg_settings");
	}

	/** Shows the switch as the saved setting is. */
	void refresh() {
		// The switch_on or switch_off drawable is looked up through the screen manager on every
		// refresh.
		switchImage.setDrawable(MainGame.screenManager.getDrawable(MainGame.settingsData.isSoundOn() ? "switch_on" : "switch_off"));
	}

	@Override
	public void playShowAnim() {
		refresh();
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		CompositeItem root = item.getCompositeById("main");
		root.getLabelById("lb_title").setText(TextRes.get(3));
		CompositeItem soundButton = root.getCompositeById("btn_sound");
		soundButton.getLabelById("text").setText(TextRes.get(11));
		// The switch image sits in the root rather than in the sound button, and only the button
		// takes taps.
		switchImage = root.getImageById("switch");
		CompositeItem closeButton = root.getCompositeById("btn_close");
		closeButton.getLabelById("text").setText(TextRes.get(10));
		soundButton.addScript(new SimpleButtonScript());
		closeButton.addScript(new SimpleButtonScript());
		soundButton.addListener(new SettingsSoundListener(this));
		// Close uses the shared CloseDialogListener, which takes no reference to this dialog.
		closeButton.addListener(new CloseDialogListener());
	}
}
