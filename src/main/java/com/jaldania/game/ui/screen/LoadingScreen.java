/*
 * playShowAnim queues every asset, then act polls the asset manager once per frame and shows a
 * percentage until update reports that everything is loaded.
 */
package com.jaldania.game.ui.screen;

import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;

/**
 * Loads the menus' resources a little each frame, then opens the title.
 */
public class LoadingScreen extends BaseScreen implements PlatformBridge {
	private LabelItem progressLabel;

	public LoadingScreen() {
		loadLayout("scr_loading");
	}

	@Override
	public void playShowAnim() {
		MainGame.assetManager.loadAll();
	}

	@Override
	public void act(float delta) {
		// Regions are built only once loading is complete, and before the title is shown.
		if (MainGame.assetManager.update()) {
			MainGame.screenManager.loadRegions();
			MainGame.screenManager.showScreen("Title");
		} else {
			// Progress is truncated, not rounded: a progress of 0.456 shows 45%.
			progressLabel.setText(TextRes.get(112) + " " + (int) (MainGame.assetManager.getProgress() * 100) + "%");
		}
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		progressLabel = item.getLabelById("lb_progress");
	}
}
