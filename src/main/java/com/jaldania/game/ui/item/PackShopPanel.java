/*
 * Shows one pack in the shop: a name image, four item counts, a coin amount and a price, with
 * payment code 2 plus index. init must run first to find the layout elements, then bind fills them
 * for a pack. A click on the buy button goes through PackShopBuyListener to purchase, which hands
 * the result to PackPurchaseCallback. With platform pricing, bind also registers a listener that
 * can call refreshPrice again.
 */
package com.jaldania.game.ui.item;

import com.badlogic.gdx.graphics.Color;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.IScript;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Panel displaying a pack for purchase in the shop.
 * Shows pack image, item contents (missile, shield, nitro, speed counts),
 * coin count, and purchase price. Binds to specific pack data and triggers
 * payment flow on buy button click.
 */
public class PackShopPanel implements PlatformBridge, IScript{
	
	private CompositeItem bgGroup;
	private CompositeItem itemsGroup;
	private CompositeItem buyButton;

	private LabelItem coinLabel;
	private LabelItem priceLabel;
	private LabelItem missileCountLabel;
	private LabelItem shieldCountLabel;
	private LabelItem nitroCountLabel;
	private LabelItem speedCountLabel;
	private ImageItem nameImage;
	
	/**
	 * Pack position; it selects the payment code in purchase and refreshPrice.
	 */
	int index;
	
	private void setupListeners() {
		buyButton.addListener(new PackShopBuyListener(this));
	}
	
	final void purchase() {
		MainGame.screenManager.showLoading();
		// pack payment codes start at 2
		MainGame.platform.pay(2 + index, "", new PackPurchaseCallback(this));
	}
	
	/**
	 * Shows the platform's price string as is, without the text-resource formatting the item shop
	 * uses.
	 */
	public void refreshPrice() {
		priceLabel.setText(MainGame.platform.getPrice(2 + index));
	}
	
	/**
	 * The name is used as a drawable key, not as text. The static price is written first, for
	 * example 3 becomes "y3.00", and is overwritten right away when platform pricing is active. A
	 * new price listener is registered on each call.
	 */
	public void bind(int index, String name, int price, int missileCount, int shieldCount, int nitroCount, int speedCount, int coinAdd) {
		this.index = index;
		
		nameImage.setDrawable(MainGame.screenManager.getDrawable(name));

		coinLabel.setText(String.valueOf(coinAdd));
		priceLabel.setText("y"+price + ".00");
		
		missileCountLabel.setText(String.valueOf(missileCount));
		shieldCountLabel.setText(String.valueOf(shieldCount));
		nitroCountLabel.setText(String.valueOf(nitroCount));
		speedCountLabel.setText(String.valueOf(speedCount));
		
		if (MainGame.platform.dynamicPrice()) {
			refreshPrice();
			MainGame.platform.addPriceListener(new PackPriceListener(this));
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
		itemsGroup = item.getCompositeById("items");
		buyButton = item.getCompositeById("btn_buy");

		coinLabel = item.getLabelById("lb_coin");
		priceLabel = item.getLabelById("lb_price");
		
		nameImage = bgGroup.getImageById("name");

		missileCountLabel = itemsGroup.getLabelById("lb_count_missile");
		shieldCountLabel = itemsGroup.getLabelById("lb_count_shield");
		nitroCountLabel = itemsGroup.getLabelById("lb_count_nitro");
		speedCountLabel = itemsGroup.getLabelById("lb_count_speed");
		
		buyButton.addScript(new SimpleButtonScript());
		setupListeners();
		
		coinLabel.dataVO.style = "font2";
		coinLabel.renew();
		
		missileCountLabel.dataVO.style = "font3";
		missileCountLabel.renew();
		shieldCountLabel.dataVO.style = "font3";
		shieldCountLabel.renew();
		nitroCountLabel.dataVO.style = "font3";
		nitroCountLabel.renew();
		speedCountLabel.dataVO.style = "font3";
		speedCountLabel.renew();
		
		// Platform prices keep the label's own font and are tinted orange. Static prices switch to
		// font0.
		if (MainGame.platform.dynamicPrice()) {
			priceLabel.setColor(new Color(1, 0.7f, 0, 1f));
		}else{
			priceLabel.dataVO.style = "font0";
			priceLabel.renew();
		}
		
		// Runs after the block above, so its font0, size 26 and white colour win over the orange
		// tint.
		if (VersionFlags.mmVersion) {
			priceLabel.dataVO.size = 26;
			priceLabel.dataVO.style = "font0";
			priceLabel.dataVO.width += 10;
			priceLabel.renew();
			priceLabel.setColor(Color.WHITE);
		}
		
	}

}
