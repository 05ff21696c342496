/*
 * Shop dialog built once in init. For each of four tabs, init wires a tab button to
 * RechargeTabListener and fills the tab's container with rows, each made from a named layout item
 * and driven by a panel script bound to one entry of a data table. showTab keeps at most one
 * container visible. Each show pushes the VIP item discount into the product panels, refreshes the
 * car pack panels and switches to GameState.chargeFrom. Coin purchases go through purchase, which
 * shows the loading overlay and hands the platform a RechargePayCallback for the chosen index.
 */
package com.jaldania.game.ui.dialog;

import com.jaldania.game.GameState;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.data.VipPrivilege;
import com.jaldania.game.ui.BaseScreen;
import com.jaldania.game.ui.item.ItemShopPanel;
import com.jaldania.game.ui.item.PackShopPanel;
import com.jaldania.game.ui.item.ProductItemPanel;
import com.jaldania.game.ui.item.RechargeItemPanel;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.script.IScript;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * The shop, with four tabs: 0 packs, 1 car packs, 2 items, 3 coins. It opens on the tab
 * GameState.chargeFrom names.
 */
public class RechargeDialog extends BaseScreen implements PlatformBridge {
	/**
	 * Passed to the pack panels by bag index, so there must be at least as many names as soundData
	 * has gift bags.
	 */
	private static final String[] packNames = { "hhdjlb", "czdjlb" };
	/**
	 * Filled in init with the four tab containers; showTab and addRow index into it.
	 */
	private final CompositeItem[] tabs = new CompositeItem[4];
	private ItemShopPanel[] carPanels;
	private ProductItemPanel[] productPanels;

	public RechargeDialog() {
		loadLayout("dlg_recharge");
	}

	/**
	 * A tab outside 0..3 leaves all four containers hidden.
	 */
	void showTab(int tab) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setVisible(i == tab);
		}
	}

	/** Buys coin bundle index. */
	public void purchase(int index) {
		// The overlay stays up until RechargePayCallback hides it, whether the payment succeeds or
		// fails.
		MainGame.screenManager.showLoading();
		// coin bundle payment codes start at 4
		MainGame.platform.pay(4 + index, "", new RechargePayCallback(this, index));
	}

	/** A row of a tab, bound to its panel script. */
	private void addRow(int tab, int i, String name, IScript panel) {
		CompositeItem row = MainGame.screenManager.createItem(name);
		row.addScript(panel);
		row.setPosition(i % 3 * 205, 200 - i / 3 * 105);
		tabs[tab].addActor(row);
	}

	@Override
	public void playShowAnim() {
		// The same percentage goes to every product panel, while the car panels only refresh
		// themselves.
		int discount = MainGame.modelData.getVipBonus(MainGame.menuState.getVipLevel(), VipPrivilege.itemDiscount);
		for (ProductItemPanel panel : productPanels) {
			panel.setDiscount(discount);
		}
		for (ItemShopPanel panel : carPanels) {
			panel.refresh();
		}
		showTab(GameState.chargeFrom);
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
		for (int t = 0; t < tabs.length; t++) {
			CompositeItem tabButton = root.getCompositeById("btn_tab" + t);
			tabButton.getLabelById("text").setText(TextRes.get(147 + t));
			tabButton.addScript(new SimpleButtonScript());
			tabButton.addListener(new RechargeTabListener(this, t));
			tabs[t] = root.getCompositeById("tab" + t);
			// Every tab gets the same bounds, so the containers overlap and only their visibility
			// tells them apart.
			tabs[t].setBounds(10, 10, 620, 300);
		}
		int[][] bags = MainGame.soundData.getGiftBags();
		for (int i = 0; i < bags.length; i++) {
			PackShopPanel panel = new PackShopPanel();
			addRow(0, i, "itm_pack", panel);
			// Each bag row is bound to its pack name and the six values in columns 0 to 5 of its
			// entry.
			panel.bind(i, packNames[i], bags[i][0], bags[i][1], bags[i][2], bags[i][3], bags[i][4], bags[i][5]);
		}
		// Only the car and product panels are kept in fields, because playShowAnim revisits just
		// those.
		carPanels = new ItemShopPanel[MainGame.dataStore.getCarPacks().length];
		for (int i = 0; i < carPanels.length; i++) {
			carPanels[i] = new ItemShopPanel();
			addRow(1, i, "itm_carpack", carPanels[i]);
			carPanels[i].bindItem(i);
		}
		int[][] products = MainGame.soundData.getProducts();
		productPanels = new ProductItemPanel[products.length];
		for (int i = 0; i < products.length; i++) {
			productPanels[i] = new ProductItemPanel();
			addRow(2, i, "itm_product", productPanels[i]);
			int[] p = products[i];
			// Product columns are passed in the order 0, 4, 2, 3, 5, 1, and the last argument is
			// -1 for every product.
			productPanels[i].bind(i, p[0], p[4], p[2], p[3], p[5], p[1], -1);
		}
		int[][] bundles = MainGame.dataStore.getCoinBundles();
		for (int i = 0; i < bundles.length; i++) {
			RechargeItemPanel panel = new RechargeItemPanel();
			addRow(3, i, "itm_recharge", panel);
			// Bundle panels take columns 0 to 2 and this dialog; purchase and RechargePayCallback
			// read the same bundle table by the same index.
			panel.bind(i, bundles[i][0], bundles[i][1], bundles[i][2], this);
		}
		CompositeItem closeButton = root.getCompositeById("btn_close");
		closeButton.getLabelById("text").setText(TextRes.get(10));
		closeButton.addScript(new SimpleButtonScript());
		closeButton.addListener(new CloseDialogListener());
	}
}
