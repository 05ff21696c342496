/*
 * Shows one car pack from the data store's car-pack table: the car image, four item counts and a
 * price pair, or an owned marker once the car is held. The layout elements are found in init, so
 * init must run before bindItem, refresh or purchase. bindItem fills the content for a row index,
 * and refresh switches between owned and for-sale state and reloads prices. purchase starts a
 * platform payment, and PurchaseCallback later updates the package-private index, hasGotImage,
 * priceGroup and buyButton fields directly.
 */
package com.jaldania.game.ui.item;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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
 * Panel displaying an item package for purchase in the shop.
 * Shows car preview, item pack contents (missile, shield, nitro, speed counts),
 * gift ID, pricing (old/new), and a buy button.
 */
public class ItemShopPanel implements PlatformBridge, IScript{
	
	private CompositeItem itemsGroup;
	/**
	 * Package-private so PurchaseCallback can hide it after a successful payment, matching what
	 * refresh does for an owned car.
	 */
	CompositeItem priceGroup;
	CompositeItem buyButton;

	
	private ImageItem carImage;
	ImageItem hasGotImage;
	private LabelItem giftIdLabel;
	private LabelItem oldPriceLabel;
	private LabelItem priceLabel;
	private LabelItem missileCountLabel;
	private LabelItem shieldCountLabel;
	private LabelItem nitroCountLabel;
	private LabelItem speedCountLabel;

	/**
	 * Row in the car-pack table and offset for the payment code; set by bindItem.
	 */
	int index;
	
	private void setupListeners() {
		buyButton.addListener(new ItemShopBuyListener(this));
	}

	/**
	 * The loading overlay shown here is hidden by PurchaseCallback whether the payment succeeds or
	 * fails.
	 */
	final void purchase() {
		MainGame.screenManager.showLoading();
		// car pack payment codes start at 14
		MainGame.platform.pay(14 + index, "", new PurchaseCallback(this));
	}
	
	/**
	 * Hides the price group and buy button and shows the owned marker when the pack's car, in
	 * column 0, is already held. The car id is narrowed to a byte for the hasCar check.
	 */
	public void refresh() {
		int carId = MainGame.dataStore.getCarPacks()[index][0];
		if (MainGame.menuState.hasCar((byte) carId)) {
			hasGotImage.setVisible(true);
			priceGroup.setVisible(false);
			buyButton.setVisible(false);
		}else{
			hasGotImage.setVisible(false);
			priceGroup.setVisible(true);
			buyButton.setVisible(true);
		}
		
		int[] itemInfo = MainGame.dataStore.getCarPacks()[index];
		// With platform pricing, the price string comes from the platform under the same code that
		// purchase pays with, and the old price is derived from it. Otherwise column 5 is the
		// price and column 6 the old price.
		if (MainGame.platform.dynamicPrice()) {
			String price = MainGame.platform.getPrice(14 + index);
			priceLabel.setText(TextRes.get(152, price));
			String oldPrice = PriceFormat.toOldPrice(price);
			oldPriceLabel.setText(TextRes.get(151, oldPrice));
		}else{
			priceLabel.setText(TextRes.get(152, itemInfo[5]));
			oldPriceLabel.setText(TextRes.get(151, itemInfo[6]));
			// Replaces the text-resource price with a bare label, for example 6 becomes "y6.00",
			// while the old price keeps its text-resource form.
			if (VersionFlags.mmVersion) {
				priceLabel.setText("y"+itemInfo[5] + ".00");
			}
		}
	}
	
	/**
	 * Columns 1 to 4 are the missile, shield, nitro and speed counts. This sets only static table
	 * prices and leaves owned state alone, so call refresh afterwards for both.
	 */
	public void bindItem(int i) {
		this.index = i;
		int[] itemInfo = MainGame.dataStore.getCarPacks()[index];
		int carId = itemInfo[0];
		// The car id is mapped to an image index before the shared drawable array is indexed.
		int carResIndex = MainGame.carData.getCarImageIndex(carId);
		TextureRegionDrawable carRes = MainGame.screenManager.carDrawables[carResIndex];
		carImage.setDrawable(carRes);
		
		
		oldPriceLabel.setText(TextRes.get(151, itemInfo[6]));
		priceLabel.setText(TextRes.get(152, itemInfo[5]));
		
		missileCountLabel.setText(String.valueOf(itemInfo[1]));
		shieldCountLabel.setText(String.valueOf(itemInfo[2]));
		nitroCountLabel.setText(String.valueOf(itemInfo[3]));
		speedCountLabel.setText(String.valueOf(itemInfo[4]));
	}

	@Override
	public void act(float delta) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void init(CompositeItem item) {
		itemsGroup = item.getCompositeById("items");
		priceGroup = item.getCompositeById("price");
		buyButton = item.getCompositeById("btn_buy");
		
		carImage = item.getImageById("car");
		hasGotImage = item.getImageById("hasgot");
		giftIdLabel = item.getLabelById("lb_libaoid");

		// The price labels sit inside priceGroup and the counts inside itemsGroup, so hiding a
		// group hides its labels.
		oldPriceLabel = priceGroup.getLabelById("lb_price_old");
		priceLabel = priceGroup.getLabelById("lb_price");
		
		missileCountLabel = itemsGroup.getLabelById("lb_count_missile");
		shieldCountLabel = itemsGroup.getLabelById("lb_count_shield");
		nitroCountLabel = itemsGroup.getLabelById("lb_count_nitro");
		speedCountLabel = itemsGroup.getLabelById("lb_count_speed");
		
		buyButton.addScript(new SimpleButtonScript());
		setupListeners();
		
		missileCountLabel.dataVO.style = "font3";
		missileCountLabel.renew();
		shieldCountLabel.dataVO.style = "font3";
		shieldCountLabel.renew();
		nitroCountLabel.dataVO.style = "font3";
		nitroCountLabel.renew();
		speedCountLabel.dataVO.style = "font3";
		speedCountLabel.renew();
		
		// The gift id label is the only lookup here guarded against null.
		if (giftIdLabel != null) {
			giftIdLabel.dataVO.style = "font2";
			giftIdLabel.renew();
		}
		
		if (VersionFlags.mmVersion) {
			priceLabel.dataVO.size = 26;
			priceLabel.dataVO.style = "font0";
			// Shifting left by 10 while widening by 20 grows the label by 10 on each side.
			priceLabel.dataVO.x -= 10;
			priceLabel.dataVO.width += 20;
			priceLabel.renew();
			priceLabel.setColor(Color.WHITE);
			buyButton.setPosition(buyButton.getX() + 10, buyButton.getY());
		}
		
	}

}
