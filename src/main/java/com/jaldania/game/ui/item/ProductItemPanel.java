/*
 * Shows one shop product in one of two modes chosen by type. Type 1 pays real money through the
 * platform under code 10 plus index. Any other type is bought with coins at a discount percentage.
 * bind decides which layout groups are visible and which fields purchase and setDiscount read
 * later, so init must run before bind, and bind before either of them. The coin path checks,
 * deducts, saves and shows the reward inside this class, while the money path defers to
 * ProductPurchaseCallback.
 */
package com.jaldania.game.ui.item;

import com.badlogic.gdx.graphics.Color;
import com.jaldania.game.GameState;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.utils.PriceFormat;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.IScript;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Panel showing a single product item with price and purchase button.
 * Supports two modes: RMB purchase (shows price in currency) and coin purchase
 * (shows coin price with discount percentage). Handles both purchase flows
 * including payment gateway integration and inventory granting.
 */
public class ProductItemPanel implements PlatformBridge, IScript{

	private CompositeItem bgGroup;
	private CompositeItem promotionGroup;
	private CompositeItem rmbGroup;
	private CompositeItem coinGroup;

	private ImageItem rmbIcon;
	private LabelItem rmbCountLabel;
	private LabelItem promoPriceLabel;
	
	private ImageItem coinIcon;
	private LabelItem coinCountLabel;
	private LabelItem coinPriceLabel;
	
	private LabelItem oldPriceLabel;
	private LabelItem coinLabel;
	private LabelItem nameLabel;
	
	private CompositeItem buyButton;

	/**
	 * Percentage of the coin price actually charged. It is applied with integer division in
	 * purchase and setDiscount.
	 */
	private int discount;

	int index;

	/**
	 * 1 selects the real-money layout and payment; other values take the coin path.
	 */
	private int type;
	/**
	 * Undiscounted coin price kept so setDiscount can recompute the label.
	 */
	private int coinPrice;
	
	/**
	 * Old price is derived from the platform's current price for the same code that purchase pays
	 * with.
	 */
	void refreshPrice() {
		// product payment codes start at 10
		String oldPrice = PriceFormat.toOldPrice(MainGame.platform.getPrice(10 + index));
		promoPriceLabel.setText(TextRes.get(152, MainGame.platform.getPrice(10 + index)));
		oldPriceLabel.setText(TextRes.get(151, oldPrice));
	}
	
	private void setupListeners() {
		buyButton.addListener(new ProductBuyListener(this));
	}
	
	/**
	 * Only the real-money path shows a loading overlay; the coin path finishes at once.
	 */
	final void purchase() {
		if (type == 1) {
			MainGame.screenManager.showLoading();
			MainGame.platform.pay(10 + index, "", new ProductPurchaseCallback(this));
		}else{
			// Product row: 0 coin cost, 2 reward type, 3 reward count.
			int[] item = MainGame.soundData.getProducts()[index];
			int coinCost = item[0];
			int rewardType = item[2];
			int rewardCount = item[3];
			int coinNum = MainGame.menuState.getCoins();
			// Integer division truncates, for example a cost of 199 at 85 percent is 16915 / 100 =
			// 169 coins.
			coinCost = coinCost * discount / 100;
			// With too few coins nothing is deducted. A toast is shown, the charge source is
			// recorded as 3, and the Charge screen opens.
			if (coinNum < coinCost) {
				MainGame.screenManager.showToast(TextRes.get(20));
				GameState.chargeFrom = 3;
				MainGame.screenManager.showScreen("Charge");
			}else{
				// The purchase is saved before the reward screen shows the single reward type and
				// count pair.
				MainGame.menuState.buyItem(rewardType, rewardCount, coinCost);
				MainGame.menuState.save();
				MainGame.screenManager.showRewards(new int[][] { { rewardType, rewardCount } });
			}
		}
	}
	
	/**
	 * The label is updated only when type is 0. A real-money panel stores the value, but its
	 * payment path never reads it.
	 */
	public void setDiscount(int discount) {
		this.discount = discount;
		if (type == 0) {
			coinPriceLabel.setText("g" + coinPrice * this.discount / 100);
		}
	}
	
	/**
	 * For type 1 the coinPrice argument is shown as the money price. A nameId of -1 clears the
	 * name.
	 */
	public void bind(int index, int coinPrice, int oldPrice, int icon, int productCount, int coinCount, int type, int nameId) {
		this.index = index;
		this.type = type;
		this.coinPrice = coinPrice;
		
		if (nameLabel != null) {
			nameLabel.setText(nameId == -1 ? "" : TextRes.get(nameId));
		}
		
		if (type == 1) {// real money
			rmbCountLabel.setText("x " + productCount);
			rmbIcon.setDrawable(MainGame.screenManager.getDrawable(MainGame.soundData.getIconName(icon)));
			promoPriceLabel.setText(TextRes.get(152, coinPrice));
			oldPriceLabel.setText(TextRes.get(151, oldPrice));
			coinLabel.setText(String.valueOf(coinCount));
			promotionGroup.setVisible(true);
			rmbGroup.setVisible(true);
			coinGroup.setVisible(false);
			if (VersionFlags.mmVersion) {
				promoPriceLabel.setText("y" + coinPrice + ".00");
			}
		}else{
			coinCountLabel.setText("x " + productCount);
			coinIcon.setDrawable(MainGame.screenManager.getDrawable(MainGame.soundData.getIconName(icon)));
			coinPriceLabel.setText("g" + coinPrice);
			promotionGroup.setVisible(false);
			rmbGroup.setVisible(false);
			coinGroup.setVisible(true);
		}
		
		// Platform pricing matters only for real-money panels; a new price listener is added on
		// each such bind.
		if (type == 1 && MainGame.platform.dynamicPrice()) {
			refreshPrice();
			MainGame.platform.addPriceListener(new ProductPriceListener(this));
		}
	}
	
	@Override
	public void act(float delta) {
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void init(CompositeItem item) {
		bgGroup = item.getCompositeById("bg");
		promotionGroup = item.getCompositeById("promotion");
		rmbGroup = item.getCompositeById("byrmb");
		coinGroup = item.getCompositeById("bycoin");

		rmbIcon = rmbGroup.getImageById("icon");
		rmbCountLabel = rmbGroup.getLabelById("lb_count");
		
		coinIcon = coinGroup.getImageById("icon");
		coinCountLabel = coinGroup.getLabelById("lb_count");
		coinPriceLabel = coinGroup.getLabelById("lb_price");
		
		promoPriceLabel = promotionGroup.getLabelById("lb_price");
		oldPriceLabel = promotionGroup.getLabelById("lb_price_old");
		coinLabel = promotionGroup.getLabelById("lb_coin");
		
		// The name label is the one optional lookup; it is shown only when mmVersionCopy is set.
		nameLabel = item.getLabelById("lb_name");
		
		buyButton = item.getCompositeById("btn_buy");
		if (nameLabel != null) {
			nameLabel.setVisible(VersionFlags.mmVersionCopy);
		}
		
		buyButton.addScript(new SimpleButtonScript());
		setupListeners();
		
		rmbCountLabel.dataVO.style = "font3";
		rmbCountLabel.renew();
		
		coinCountLabel.dataVO.style = "font3";
		coinCountLabel.renew();

		coinLabel.dataVO.style = "font2";
		coinLabel.renew();
		
		coinPriceLabel.dataVO.style = "font0";
		coinPriceLabel.renew();
				
		if (VersionFlags.mmVersion) {
			promoPriceLabel.dataVO.size = 20;
			promoPriceLabel.dataVO.style = "font0";
			promoPriceLabel.renew();
			promoPriceLabel.setColor(Color.WHITE);
		}
		
	}

}
