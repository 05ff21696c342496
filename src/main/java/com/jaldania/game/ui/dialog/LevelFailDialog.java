/*
 * The retry button closes the top dialog and restarts the level that menuState reports. The
 * give-up button opens the shared confirm dialog through ask, with a LevelFailCallback bound to
 * this dialog, and that callback decides what follows a confirmed give-up.
 */
package com.jaldania.game.ui.dialog;

import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Opened by the race when a level is lost: retry the level, or give up after a confirm.
 */
public class LevelFailDialog extends BaseScreen implements PlatformBridge {

	public LevelFailDialog() {
		loadLayout("dlg_levelfail");
	}

	/** Closes the dialog and starts the level's scene over. */
	void restartLevel() {
		// Closing before startLevel keeps closeTopDialog aimed at this dialog rather than at
		// anything the level start may show.
		close();
		MainGame.levelManager.startLevel(MainGame.menuState.getLevel());
	}

	void close() {
		MainGame.screenManager.closeTopDialog();
	}

	/**
	 * The confirm dialog is fetched by its registered name and cast. The question is text 94, the
	 * ok caption text 9 and the cancel caption text 93.
	 */
	void giveUp() {
		((ConfirmDialog) MainGame.screenManager.getScreen("Confirm")).ask(TextRes.get(94), TextRes.get(9),
				TextRes.get(93), new LevelFailCallback(this));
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
		CompositeItem retryButton = root.getCompositeById("btn_retry");
		CompositeItem giveUpButton = root.getCompositeById("btn_giveup");
		retryButton.getLabelById("text").setText(TextRes.get(61));
		giveUpButton.getLabelById("text").setText(TextRes.get(63));
		retryButton.addScript(new SimpleButtonScript());
		giveUpButton.addScript(new SimpleButtonScript());
		retryButton.addListener(new LevelRetryListener(this));
		giveUpButton.addListener(new LevelGiveUpListener(this));
	}
}
