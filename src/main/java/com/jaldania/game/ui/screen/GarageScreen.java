package com.jaldania.game.ui.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * The hub after the title: the player's coins and a button for each dialog of the menus.
 */
public class GarageScreen extends BaseScreen implements PlatformBridge {
	private CompositeItem root;
	private LabelItem coinLabel;

	public GarageScreen() {
		loadLayout("scr_garage");
	}

	/** Shows the player's coins; animate fades the number in. */
	public void refresh(boolean animate) {
		// Rebuilt from menuState on every call, so the shown coins follow any change.
		coinLabel.setText(TextRes.get(150) + " " + MainGame.menuState.getCoins());
		if (animate) {
			// Alpha is set to 0 first, so each fade starts from invisible.
			coinLabel.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.3f)));
		}
	}

	/** A button opening a screen or dialog; arg is handed to GameState where that one reads it. */
	private void addButton(String id, int textId, String screenName, int arg) {
		CompositeItem button = root.getCompositeById(id);
		// A negative textId keeps the layout's own label text, as the promotion and friend list
		// buttons do.
		if (textId >= 0) {
			button.getLabelById("text").setText(TextRes.get(textId));
		}
		button.addScript(new SimpleButtonScript());
		button.addListener(new GarageButtonListener(screenName, arg));
	}

	@Override
	public void playShowAnim() {
		refresh(true);
	}

	/** Keeps the coins current while dialogs open and close on top. */
	@Override
	public void act(float delta) {
		refresh(false);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		root = item;
		// The background comes from the region built by the screen manager, so it must exist
		// before init.
		item.getImageById("_bg").setDrawable(new TextureRegionDrawable(MainGame.screenManager.backgroundRegion));
		coinLabel = item.getLabelById("lb_coin");
		addButton("btn_shop", 5, "Charge", 0);
		addButton("btn_lottery", 6, "Lottery", 0);
		addButton("btn_sign", 193, "Sign", 0);
		addButton("btn_freshgiftbag", 117, "FreshGiftBag", 0);
		addButton("btn_giftbag0", 119, "PropsGiftBag", 0);
		addButton("btn_giftbag1", 115, "PropsGiftBag", 1);
		// With N promotions the layout must hold btn_promotion0 to btn_promotion(N-1).
		for (int i = 0; i < MainGame.dataStore.getPromotions().length; i++) {
			addButton("btn_promotion" + i, -1, "Promotion", i);
		}
		addButton("btn_invite", 198, "InviteCode", 0);
		addButton("btn_friendlist", -1, "FriendList", 0);
		addButton("btn_kefu", 171, "Kefu", 0);
		addButton("btn_leaderboard", 177, "Leaderboard", 0);
	}
}
