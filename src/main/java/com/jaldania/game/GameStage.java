package com.jaldania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The 800x480 stage that holds the screens and dialogs.
 */
public class GameStage extends Stage {

	public GameStage() {
		// The 800x480 world is stretched to fill any screen, so layouts use these coordinates
		// whatever the aspect ratio.
		super(new StretchViewport(800f, 480f, MainGame.camera));
		// This stage gets all input, including the back key handled below.
		Gdx.input.setInputProcessor(this);
	}

	/**
	 * The back key closes the top dialog, else goes back; on the title it asks the platform to exit.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode != Keys.BACK && keycode != Keys.ESCAPE) {
			return super.keyDown(keycode);
		}
		if (!MainGame.screenManager.closeTopDialog()) {
			if ("Title".equals(MainGame.screenManager.getCurrentName())) {
				MainGame.platform.exit();
			} else {
				MainGame.screenManager.goBack();
			}
		}
		return true;
	}
}
