package com.jaldania.game.ui;

import com.uwsoft.editor.renderer.script.IScript;

/**
 * A screen or dialog: the script of the scene it is bound to. The ScreenManager builds the scene
 * when it is first shown, which runs init, and calls playShowAnim each time it is shown.
 */
public abstract class BaseScreen implements IScript {
	private String sceneName;

	/** Binds this screen to the editor scene of that name. */
	protected void loadLayout(String sceneName) {
		// Only stores the name; ScreenManager builds the scene when it is first shown.
		this.sceneName = sceneName;
	}

	public String getSceneName() {
		return sceneName;
	}

	/**
	 * Empty by default; screens override it to animate on every show.
	 */
	public void playShowAnim() {
	}
}
