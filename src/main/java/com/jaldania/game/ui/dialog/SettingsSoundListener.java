package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jaldania.game.MainGame;

/**
 * The sound switch: turns sound off or on and saves it.
 */
class SettingsSoundListener extends ClickListener {
	final SettingsDialog dialog;

	SettingsSoundListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Flips whatever is stored now, then redraws the switch from that stored value.
		MainGame.settingsData.setSoundOn(!MainGame.settingsData.isSoundOn());
		dialog.refresh();
	}
}
