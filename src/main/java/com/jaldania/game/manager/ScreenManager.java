/*
 * Registers every screen and dialog script by name at construction and builds each scene only the
 * first time it is shown, caching the built item per name. Showing a screen closes all open
 * dialogs, removes the Rewards panel and the current screen, and pushes the current name onto a
 * history stack that goBack pops. Showing a dialog only moves it to the top of the open-dialog
 * stack that closeTopDialog pops. attachStage must run before anything is shown, since screens,
 * the loading overlay and toasts are all added to that stage.
 */
package com.jaldania.game.manager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.jaldania.game.GameStage;
import com.jaldania.game.MainGame;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.jaldania.game.ui.dialog.AboutDialog;
import com.jaldania.game.ui.dialog.CarTryPromptDialog;
import com.jaldania.game.ui.dialog.ConfirmDialog;
import com.jaldania.game.ui.dialog.FreshGiftBagDialog;
import com.jaldania.game.ui.dialog.FriendListDialog;
import com.jaldania.game.ui.dialog.GuideTalkDialog;
import com.jaldania.game.ui.dialog.InviteCodeDialog;
import com.jaldania.game.ui.dialog.KefuDialog;
import com.jaldania.game.ui.dialog.LevelFailDialog;
import com.jaldania.game.ui.dialog.LotteryDialog;
import com.jaldania.game.ui.dialog.PromotionDialog;
import com.jaldania.game.ui.dialog.PropsGiftBagDialog;
import com.jaldania.game.ui.dialog.RechargeDialog;
import com.jaldania.game.ui.dialog.RewardsDialog;
import com.jaldania.game.ui.dialog.SettingsDialog;
import com.jaldania.game.ui.dialog.SignDialog;
import com.jaldania.game.ui.screen.CarTryScreen;
import com.jaldania.game.ui.screen.GarageScreen;
import com.jaldania.game.ui.screen.LeaderboardScreen;
import com.jaldania.game.ui.screen.LoadingScreen;
import com.jaldania.game.ui.screen.SplashScreen;
import com.jaldania.game.ui.screen.TitleScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;

/**
 * Screens and dialogs by name. A screen replaces the one shown (closing every dialog) and can be
 * gone back from; a dialog opens on top of what is shown.
 */
public class ScreenManager {
	/**
	 * Filled by loadRegions with car0 to car9 in id order; it stays null until then.
	 */
	public TextureRegionDrawable[] carDrawables;
	public TextureRegion backgroundRegion;
	public TextureRegion girlRegion;
	public TextureRegion altSignImage;
	public TextureRegion dialogBackground;

	private final ObjectMap<String, BaseScreen> screens = new ObjectMap<String, BaseScreen>();
	private final ObjectMap<String, CompositeItem> items = new ObjectMap<String, CompositeItem>();
	/**
	 * Names registered through addDialog; show uses this list to tell a dialog from a screen.
	 */
	private final Array<String> dialogNames = new Array<String>();
	private final Array<String> history = new Array<String>();
	/**
	 * Open dialogs in the order they were opened; the last entry is the one on top.
	 */
	private final Array<String> openDialogs = new Array<String>();
	private final ObjectMap<String, TextureRegionDrawable> drawables = new ObjectMap<String, TextureRegionDrawable>();
	private GameStage stage;
	private String currentName;
	/**
	 * Created on the first showLoading and reused after that.
	 */
	private CompositeItem loading;

	public ScreenManager() {
		screens.put("Splash", new SplashScreen());
		screens.put("Loading", new LoadingScreen());
		screens.put("Title", new TitleScreen());
		screens.put("Garage", new GarageScreen());
		screens.put("Leaderboard", new LeaderboardScreen());
		screens.put("CarTry", new CarTryScreen());
		addDialog("About", new AboutDialog());
		addDialog("Settings", new SettingsDialog());
		addDialog("Kefu", new KefuDialog());
		addDialog("FriendList", new FriendListDialog());
		addDialog("FreshGiftBag", new FreshGiftBagDialog());
		addDialog("PropsGiftBag", new PropsGiftBagDialog());
		addDialog("Promotion", new PromotionDialog());
		addDialog("Sign", new SignDialog());
		addDialog("Lottery", new LotteryDialog());
		addDialog("InviteCode", new InviteCodeDialog());
		addDialog("Charge", new RechargeDialog());
		// Registered without addDialog, so it never enters the dialog stack. It is shown through
		// showRewards and taken off by the next screen change.
		screens.put("Rewards", new RewardsDialog());
		addDialog("Confirm", new ConfirmDialog());
		addDialog("LevelFail", new LevelFailDialog());
		addDialog("CarTryPrompt", new CarTryPromptDialog());
		addDialog("GuideTalk", new GuideTalkDialog());
	}

	private void addDialog(String name, BaseScreen dialog) {
		screens.put(name, dialog);
		dialogNames.add(name);
	}

	public void attachStage(GameStage stage) {
		this.stage = stage;
	}

	/** Takes the menus' pictures from the loaded resources. */
	public void loadRegions() {
		carDrawables = new TextureRegionDrawable[10];
		for (int i = 0; i < carDrawables.length; i++) {
			carDrawables[i] = getDrawable("car" + i);
		}
		backgroundRegion = getDrawable("background").getRegion();
		girlRegion = getDrawable("girl").getRegion();
		altSignImage = getDrawable("altsign").getRegion();
		dialogBackground = getDrawable("dialogbg").getRegion();
	}

	public TextureRegionDrawable getDrawable(String name) {
		TextureRegionDrawable drawable = drawables.get(name);
		if (drawable == null) {
			// AssetManager.get throws if images/NAME.png is not loaded yet. The drawable is cached
			// per name, so later calls reuse the same object.
			drawable = new TextureRegionDrawable(MainGame.assetManager.get(ResourceManager.imagePath(name), Texture.class));
			drawables.put(name, drawable);
		}
		return drawable;
	}

	/** A library item, built by the editor runtime. */
	public CompositeItem createItem(String name) {
		return new CompositeItem(name);
	}

	public BaseScreen getScreen(String name) {
		return screens.get(name);
	}

	public String getCurrentName() {
		return currentName;
	}

	private CompositeItem getItem(String name) {
		CompositeItem item = items.get(name);
		if (item == null) {
			BaseScreen screen = screens.get(name);
			// Attaching the screen as the item's script runs its init, so fields that init sets
			// exist before show calls playShowAnim.
			item = createItem(screen.getSceneName());
			items.put(name, item);
			item.addScript(screen);
		}
		return item;
	}

	public void showScreen(String name) {
		show(name, true);
	}

	private void show(String name, boolean remember) {
		CompositeItem item = getItem(name);
		if (dialogNames.contains(name, false)) {
			// Removing the name first keeps one entry per name, so reopening an open dialog moves
			// it to the top instead of stacking it twice.
			openDialogs.removeValue(name, false);
			openDialogs.add(name);
		} else {
			// Keeps popping until closeTopDialog reports that no dialog is left.
			while (closeTopDialog()) {
			}
			if (items.containsKey("Rewards")) {
				items.get("Rewards").remove();
			}
			if (currentName != null) {
				items.get(currentName).remove();
				// goBack passes remember as false, so going back does not push the screen it
				// leaves, and showing the current screen again pushes nothing. On the first show,
				// currentName is null and nothing is pushed.
				if (remember && !currentName.equals(name)) {
					history.add(currentName);
				}
			}
			currentName = name;
		}
		// Adding an actor that is already on the stage moves it to the end of the children, so it
		// is drawn above the rest.
		stage.addActor(item);
		if (loading != null) {
			// Keeps the loading overlay above whatever was just added.
			loading.toFront();
		}
		screens.get(name).playShowAnim();
	}

	/** Shows the screen before the current one again. */
	public void goBack() {
		if (history.size > 0) {
			// Does nothing when the history is empty.
			show(history.pop(), false);
		}
	}

	/** Closes the top dialog; false when none is open. */
	public boolean closeTopDialog() {
		if (openDialogs.size == 0) {
			return false;
		}
		items.get(openDialogs.pop()).remove();
		return true;
	}

	/** Blocks the screen until hideLoading. */
	public void showLoading() {
		if (loading == null) {
			loading = createItem("dlg_loading");
			loading.getImageById("mask");
			loading.getLabelById("lb_wait").setText(TextRes.get(112));
			// Enabling touch makes the overlay take touches instead of the actors it covers.
			loading.setTouchable(Touchable.enabled);
		}
		loading.setVisible(true);
		// Adding it again moves the reused overlay back to the top.
		stage.addActor(loading);
	}

	/** Safe from any thread: only hides the overlay. */
	public void hideLoading() {
		if (loading != null) {
			loading.setVisible(false);
		}
	}

	public void showToast(String text) {
		LabelItem toast = new LabelItem(text);
		toast.setName("toast");
		// Centers the label on the 800-wide stage, 60 above the bottom; a preferred width of 200
		// gives x = 300.
		toast.setPosition((800 - toast.getPrefWidth()) / 2, 60);
		// With touch disabled, the toast never takes taps meant for the controls under it.
		toast.setTouchable(Touchable.disabled);
		// Shows for 1.5 s, fades for 0.3 s, then removes itself, so toasts need no cleanup.
		toast.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.3f), Actions.removeActor()));
		stage.addActor(toast);
	}

	/**
	 * Opens the Rewards dialog with {type, count} rows, on top of all and outside the dialogs that
	 * closeTopDialog closes, so a dialog that shows rewards and then hides closes itself.
	 */
	public void showRewards(int[][] rewards) {
		((RewardsDialog) screens.get("Rewards")).setRewards(rewards);
		// On the first call this builds the item and runs the script's init, after setRewards has
		// already stored the rows.
		stage.addActor(getItem("Rewards"));
		screens.get("Rewards").playShowAnim();
	}

	public void showCustomerService() {
		// Kefu is registered as a dialog, so this opens it on top without changing the history.
		showScreen("Kefu");
	}
}
