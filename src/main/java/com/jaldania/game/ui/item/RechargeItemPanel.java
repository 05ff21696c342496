/*
 * Shows one coin-recharge bundle: coin amount, price, optional bonus visuals and a buy button,
 * with payment code 4 plus index. init finds the elements and must run first. bind then fills them
 * and keeps the owning RechargeDialog and index for RechargeBuyListener. With platform pricing,
 * the static price is replaced by the platform's string, and a listener is registered that can
 * call refreshPrice again.
 */
package com.jaldania.game.ui.item;

import com.badlogic.gdx.graphics.Color;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.dialog.RechargeDialog;
import com.jaldania.game.utils.ActorUtils;
import com.jaldania.game.utils.PriceFormat;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.actor.SpriterActor;
import com.uwsoft.editor.renderer.script.IScript;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Panel for in-app coin recharge purchase options.
 * Displays a coin bundle with price, optional promo/addon coins, and a buy button.
 * Binds to recharge shop data and triggers payment on purchase.
 */
public class RechargeItemPanel implements PlatformBridge, IScript {

	/**
	 * Owning dialog, set by bind and kept package-private for the listeners in this package.
	 */
	RechargeDialog dialog;
	int index;

	private ImageItem bgImage;
	private SpriterActor iconActor;
	private ImageItem promoteImage;
	private ImageItem addonImage;
	private ImageItem giveImage;
	private ImageItem give2Image;

	private LabelItem coinLabel;
	private LabelItem priceLabel;
	private LabelItem addonLabel;
	private CompositeItem buyButton;

	void refreshPrice() {
		// recharge payment codes start at 4
		priceLabel.setText(MainGame.platform.getPrice(4 + index));
	}

	private void setupListeners() {
		buyButton.addListener(new RechargeBuyListener(this));
	}

	/**
	 * price is in hundredths and is divided before formatting, for example 600 becomes 6.0 and is
	 * then prefixed with "y".
	 */
	public void bind(int index, int coin, int price, int priceAddition, RechargeDialog dialog) {
		this.dialog = dialog;
		this.index = index;
		coinLabel.setText(String.valueOf(coin));
		String priceString = "y" + PriceFormat.format(price / 100f);
		priceLabel.setText(priceString);

		// The five bonus elements are shown or hidden together. They appear only for a positive
		// addition and when mmVersionAlias is off.
		if (priceAddition > 0 && !VersionFlags.mmVersionAlias) {
			addonLabel.setText(TextRes.get(113, priceAddition));
			addonImage.setVisible(true);
			addonLabel.setVisible(true);
			promoteImage.setVisible(true);
			giveImage.setVisible(true);
			give2Image.setVisible(true);
		} else {
			addonImage.setVisible(false);
			addonLabel.setVisible(false);
			promoteImage.setVisible(false);
			giveImage.setVisible(false);
			give2Image.setVisible(false);
		}

		// Overwrites the static price just set, and adds a new price listener on each bind.
		if (MainGame.platform.dynamicPrice()) {
			refreshPrice();
			MainGame.platform.addPriceListener(new RechargePriceListener(this));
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
		bgImage = item.getImageById("bg");
		iconActor = item.getSpriterActorById("icon");
		promoteImage = item.getImageById("promote");
		addonImage = item.getImageById("addon");
		giveImage = item.getImageById("give");
		give2Image = item.getImageById("give2");
		coinLabel = item.getLabelById("lb_coin");
		priceLabel = item.getLabelById("lb_price");
		addonLabel = item.getLabelById("lb_addon");
		buyButton = item.getCompositeById("btn_buy");

		buyButton.addScript(new SimpleButtonScript());
		// Enlarges the button's touch area by 10 in each axis.
		ActorUtils.expandTouchArea(buyButton, 10, 10);
		coinLabel.dataVO.style = "font2";
		coinLabel.renew();
		setupListeners();

		// Platform prices keep the label's own font and are tinted orange; static prices use
		// font0.
		if (MainGame.platform.dynamicPrice()) {
			priceLabel.setColor(new Color(1, 0.7f, 0, 1f));
		} else {
			priceLabel.dataVO.style = "font0";
			priceLabel.renew();
		}
		
		// Applied after the styling above, so it also overrides the orange tint's font and moves
		// the label up 34 and left 60 while widening it by 30.
		if (VersionFlags.mmVersion) {
			priceLabel.dataVO.size = 20;
			priceLabel.dataVO.style = "font0";
			priceLabel.dataVO.y += 34;
			priceLabel.dataVO.x -= 60;
			priceLabel.dataVO.width += 30;
			priceLabel.renew();
		}
		
	}

}
