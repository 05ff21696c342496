/*
 * Shows a promotion offer chosen by GameState.promotionIndex. init binds the named actors from the
 * dlg_promotion layout, restyles labels and wires the buy, close and support listeners.
 * playShowAnim fills the view from row promotionIndex of the promotions table each time the dialog
 * opens. PromotionBuyListener reads promotionIndex, so playShowAnim must run before a purchase.
 * hide shrinks the panel to zero and then runs PromotionHideAction.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.GameState;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.jaldania.game.utils.PriceFormat;
import com.jaldania.game.utils.ActorUtils;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class PromotionDialog extends BaseScreen implements PlatformBridge {
	
	private CompositeItem mainPanel;
	private CompositeItem backgroundPanel;
	private CompositeItem itemsPanel;
	private CompositeItem pricePanel;
	private ImageItem backgroundTexture;
	
	private ImageItem carTexture;
	private CompositeItem buyButton;
	private CompositeItem closeButton;
	private LabelItem priceLabel;
	private LabelItem oldPriceLabel;
	private LabelItem promotionIdLabel;
	private ImageItem carNameImage;
	private ImageItem skillImage;
	private LabelItem skillLabel;
	private LabelItem missileCountLabel;
	private LabelItem shieldCountLabel;
	private LabelItem nitroCountLabel;
	private LabelItem speedCountLabel;
	/**
	 * Package-visible so PromotionBuyListener can build the billing id; it is copied from
	 * GameState.promotionIndex in playShowAnim.
	 */
	int promotionIndex;
	private CompositeItem supportPanel;
	private CompositeItem supportButton;
	
	
	public PromotionDialog() {
		loadLayout("dlg_promotion");
	}

	private void prepareDefaults() {
	}

	private void addListeners() {
		buyButton.addListener(new PromotionBuyListener(this));
		closeButton.addListener(new PromotionCloseListener(this));
		supportButton.addListener(new PromotionSupportListener(this));
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void playShowAnim() {
		// clearActions drops any running scale, including an unfinished hide sequence, so that
		// sequence cannot shrink the panel or run PromotionHideAction after the dialog reopens.
		mainPanel.clearActions();	
		mainPanel.setOrigin(Align.center);
		mainPanel.setScale(0);
		mainPanel.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
	
		this.promotionIndex = GameState.promotionIndex;
		// The label counts from one, so index 2 shows "3".
		this.promotionIdLabel.setText(String.valueOf(promotionIndex+1));
		
		// Row layout as read below: [0] car type, [1..4] missile, shield, nitro and speed counts,
		// [5] price, [6] old price.
		int[] promotionInfo = MainGame.dataStore.getPromotions()[promotionIndex];
		
		
		int carType = promotionInfo[0];
		
		missileCountLabel.setText("x"+promotionInfo[1]);
		shieldCountLabel.setText("x"+promotionInfo[2]);
		nitroCountLabel.setText("x"+promotionInfo[3]);
		speedCountLabel.setText("x"+promotionInfo[4]);
		
		// With dynamic prices both labels come from the platform price for billing id
		// promotionIndex + 14 (index 2 gives 16), and the old price is derived from it by
		// PriceFormat.toOldPrice; otherwise table columns 5 and 6 are used.
		if(MainGame.platform.dynamicPrice()){
			// promotion billing ids start at 14
			String billNumber = MainGame.platform.getPrice(promotionIndex+14);
			priceLabel.setText(TextRes.get(152,billNumber));
			String oldPrice = PriceFormat.toOldPrice(billNumber);
			oldPriceLabel.setText(TextRes.get(151, oldPrice));
		}else{
			priceLabel.setText(TextRes.get(152, promotionInfo[5]));
			oldPriceLabel.setText(TextRes.get(151, promotionInfo[6]));
		}
		
		// Applied after either branch, so in these builds the price label reads "y" + column 5 +
		// ".00" (6 gives "y6.00") even when a dynamic price was set.
		if(VersionFlags.mmVersion){
			priceLabel.setText("y"+promotionInfo[5]+".00");
		}
		
		// One image index selects both the car drawable and the name image key, which counts from
		// one: index 0 uses "mingzi1".
		int index = MainGame.carData.getCarImageIndex(carType);
		TextureRegionDrawable drawable = MainGame.screenManager.carDrawables[index];
		carTexture.setDrawable(drawable);
		
		TextureRegionDrawable nameDrawable = MainGame.screenManager.getDrawable("mingzi"+(index+1));
		carNameImage.setDrawable(nameDrawable);
		// The image is resized to the new region's pixel size so it is not drawn at the size of
		// the previously shown name.
		carNameImage.setSize(nameDrawable.getRegion().getRegionWidth(), nameDrawable.getRegion().getRegionHeight());
		// Both skill actors are hidden first because the dialog is reused; only car types 6 and 7
		// turn them back on with their own drawable and text.
		skillImage.setVisible(false);
		skillLabel.setVisible(false);
		
		if(carType==6){
			TextureRegionDrawable skillDrawable = MainGame.screenManager.getDrawable("baozou");
			skillImage.setDrawable(skillDrawable);
			skillImage.setVisible(true);
			skillLabel.setText(TextRes.get(145));
			skillLabel.setVisible(true);
		}else if(carType == 7){
			TextureRegionDrawable skillDrawable = MainGame.screenManager.getDrawable("youling");
			skillImage.setDrawable(skillDrawable);
			skillImage.setVisible(true);
			skillLabel.setText(TextRes.get(146));
			skillLabel.setVisible(true);
		}
	}

	public void hide() {
		// PromotionHideAction runs only after the 0.1 second shrink completes, because both steps
		// sit in one sequence.
		mainPanel.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.1f),new PromotionHideAction(this)));
		MainGame.updateTimer.playSound(7);
	}

	@Override
	public void dispose() {
	}

	/**
	 * Called with the loaded layout root; addListeners needs buyButton, closeButton and
	 * supportButton, so the lookups must finish before it runs.
	 */
	@Override
	public void init(CompositeItem ob) {
		this.mainPanel = ob.getCompositeById("main");
		this.backgroundPanel = mainPanel.getCompositeById("bg");
		this.itemsPanel = mainPanel.getCompositeById("items");
		this.pricePanel = mainPanel.getCompositeById("price");
		
		this.backgroundTexture = backgroundPanel.getImageById("texture");
		this.carTexture = mainPanel.getImageById("cartexture");
		this.buyButton = mainPanel.getCompositeById("btn_buy");
		this.closeButton = mainPanel.getCompositeById("btn_close");
		
		this.missileCountLabel = itemsPanel.getLabelById("lb_count_missile");
		this.shieldCountLabel = itemsPanel.getLabelById("lb_count_shield");
		this.nitroCountLabel = itemsPanel.getLabelById("lb_count_nitro");
		this.speedCountLabel = itemsPanel.getLabelById("lb_count_speed");
		
		this.priceLabel = pricePanel.getLabelById("lb_price");
		this.oldPriceLabel = pricePanel.getLabelById("lb_price_old");
		this.promotionIdLabel = mainPanel.getLabelById("lb_promotion_id");
		this.carNameImage = mainPanel.getImageById("carname");
		this.skillImage = mainPanel.getImageById("skill");
		this.skillLabel = mainPanel.getLabelById("lb_skill");
		
		
		this.supportPanel = mainPanel.getCompositeById("kefu");
		this.supportButton = supportPanel.getCompositeById("btn_kefu");
		
		buyButton.addScript(new SimpleButtonScript());
		closeButton.addScript(new SimpleButtonScript());
		supportButton.addScript(new SimpleButtonScript());
		

		ActorUtils.expandTouchArea(closeButton,10,10);
		ActorUtils.expandTouchArea(buyButton,10,10);
	
		
		// Each restyle edits dataVO and then calls renew so the changed values are applied.
		this.promotionIdLabel.dataVO.style="font2";
		this.promotionIdLabel.renew();
		prepareDefaults();
		addListeners();
		this.missileCountLabel.dataVO.style = "font3";
		this.missileCountLabel.renew();
		this.shieldCountLabel.dataVO.style = "font3";
		this.shieldCountLabel.renew();
		this.nitroCountLabel.dataVO.style = "font3";
		this.nitroCountLabel.renew();
		this.speedCountLabel.dataVO.style = "font3";
		this.speedCountLabel.renew();
		// backgroundTexture is looked up by id and may be null, so the shared dialogBackground is
		// set only when it was found.
		if(backgroundTexture != null){
			this.backgroundTexture.setDrawable(new TextureRegionDrawable(MainGame.screenManager.dialogBackground));
		}
	
		
		// mmVersion builds enlarge the price label, widen it by 60, set its color to white and
		// move the buy button 30 to the right, alongside the y-prefixed price text set in
		// playShowAnim.
		if(VersionFlags.mmVersion){
			priceLabel.dataVO.size = 38;
			priceLabel.dataVO.style = "font0";
			priceLabel.dataVO.width += 60;
			priceLabel.renew();
			priceLabel.setColor(Color.WHITE);
			buyButton.setPosition(buyButton.getX()+30, buyButton.getY());
		}
	}

	
}
