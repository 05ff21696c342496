/*
 * Shows one of two prop gift bags, chosen by GameState.giftBagType each time playShowAnim runs.
 * setBagType picks the name image and fills the price, old price, coins and four item counts from
 * the gift bag table. Under dynamic pricing, refreshPrice replaces the prices with platform
 * prices, and a GiftBagPriceListener is registered on the first such showing. buyBag starts
 * payment for billing id giftBagType + 2 and passes the result to GiftBagPayCallback, and hide
 * shrinks the panel before running GiftBagHideAction.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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

public class PropsGiftBagDialog extends BaseScreen implements PlatformBridge {

	/**
	 * Set by setBagType and read by refreshPrice to build the billing id; only 0 and 1 work,
	 * because nameKeys has two entries.
	 */
	private int bagType;
	
	private CompositeItem mainPanel;

	private CompositeItem backgroundPanel;
	private ImageItem backgroundTexture;
	private CompositeItem itemsPanel;
	private CompositeItem pricePanel;
	private CompositeItem coinPanel;

	private CompositeItem closeButton;

	private CompositeItem buyButton;

	private ImageItem nameImage;

	private LabelItem priceLabel;

	private LabelItem oldPriceLabel;

	private LabelItem coinLabel;

	private LabelItem missileCountLabel;

	private LabelItem shieldCountLabel;

	private LabelItem nitroCountLabel;

	private LabelItem speedCountLabel;
	private CompositeItem supportPanel;
	private CompositeItem supportButton;
	/**
	 * Null until the first dynamic-price showing; the null check in setBagType stops repeated
	 * openings from registering more listeners.
	 */
	private GiftBagPriceListener priceListener;

	public PropsGiftBagDialog() {
		loadLayout("dlg_propsgiftbag");
	}

	private void setBagType(int type) {
		this.bagType = type;
		
		
		// type indexes this array, so any value other than 0 or 1 throws an
		// ArrayIndexOutOfBoundsException either here or in the table lookup.
		String[] nameKeys = new String[]{"hhdjlb","czdjlb"};
		// Row layout as read below: [0] price, [1..4] missile, shield, nitro and speed counts, [5]
		// coins, [6] old price.
		int[] bagInfo = MainGame.soundData.getGiftBags()[bagType];
		nameImage.setDrawable(MainGame.screenManager.getDrawable(nameKeys[type]));
		
		String price = String.valueOf(bagInfo[0]);
		// mmVersion wraps the table price, so 12 becomes "y12.00"; under dynamic pricing
		// refreshPrice later overwrites it.
		if(VersionFlags.mmVersion){
			price ="y"+price+".00";
		}
		priceLabel.setText(TextRes.get(152,price));
		
		oldPriceLabel.setText(TextRes.get(151, bagInfo[6]));
		
		coinLabel.setText(String.valueOf(bagInfo[5]));
		
		missileCountLabel.setText(String.valueOf(bagInfo[1]));
		shieldCountLabel.setText(String.valueOf(bagInfo[2]));
		nitroCountLabel.setText(String.valueOf(bagInfo[3]));
		speedCountLabel.setText(String.valueOf(bagInfo[4]));
		
		// With dynamic pricing the billing price overwrites the table prices set above, and on the
		// first opening a price listener is added so later price updates can refresh the labels.
		if(MainGame.platform.dynamicPrice()){
			refreshPrice();
			if(priceListener == null){
				priceListener = new GiftBagPriceListener(this);
				MainGame.platform.addPriceListener(priceListener);
			}
		}
	}

	private void prepareDefaults() {
	}

	/**
	 * Package-visible so other classes in the package can refresh the price labels; it uses
	 * bagType, so setBagType must have run first. For bag type 1 it reads billing id 3.
	 */
	void refreshPrice(){

		// gift bag billing ids start at 2
		String billNumber = MainGame.platform.getPrice(bagType + 2);
		String oldPrice = PriceFormat.toOldPrice(billNumber);
		priceLabel.setText(TextRes.get(152,billNumber));
		oldPriceLabel.setText(TextRes.get(151, oldPrice));
	
	}
	
	private void addListeners() {
		closeButton.addListener(new GiftBagCloseListener(this));
		buyButton.addListener(new GiftBagBuyListener(this));
		supportButton.addListener(new GiftBagSupportListener(this));
	}
	
	/**
	 * Pays for GameState.giftBagType rather than bagType; the two match because playShowAnim sets
	 * bagType from it.
	 */
	final void buyBag() {
		
		MainGame.screenManager.showLoading();
		MainGame.platform.pay(GameState.giftBagType + 2,"",new GiftBagPayCallback(this)); 	
	}
	
	private void showCurrentBag(){
		setBagType(GameState.giftBagType);
	}
	
	@Override
	public void act(float delta) {
	}

	@Override
	public void playShowAnim() {
		// Removing pending actions stops an unfinished hide sequence from shrinking the reopened
		// panel.
		mainPanel.clearActions();
		mainPanel.setOrigin(Align.center);
		mainPanel.setScale(0);
		mainPanel.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
		// giftBagType is read again on every showing, so the dialog shows whichever bag is current
		// when it reopens.
		showCurrentBag();
	}

	public void hide() {
		// The shrink and GiftBagHideAction share one sequence, so the hide action waits for the
		// 0.1 second scale to finish.
		mainPanel.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.1f),new GiftBagHideAction(this)));		
		MainGame.updateTimer.playSound(7);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem ob) {
		this.mainPanel = ob.getCompositeById("main");
		this.backgroundPanel = mainPanel.getCompositeById("bg");
		this.itemsPanel = mainPanel.getCompositeById("items");
		this.pricePanel = mainPanel.getCompositeById("price");
		this.coinPanel = mainPanel.getCompositeById("coin");
		this.backgroundTexture = backgroundPanel.getImageById("texture");
		this.closeButton = mainPanel.getCompositeById("btn_close");
		this.buyButton = mainPanel.getCompositeById("btn_buy");
		
		this.nameImage = mainPanel.getImageById("name");
		this.priceLabel = pricePanel.getLabelById("lb_price");
		this.oldPriceLabel = pricePanel.getLabelById("lb_price_old");
		
		this.coinLabel = coinPanel.getLabelById("lb_coin");
		
		this.missileCountLabel = itemsPanel.getLabelById("lb_count_missile");
		this.shieldCountLabel = itemsPanel.getLabelById("lb_count_shield");
		this.nitroCountLabel = itemsPanel.getLabelById("lb_count_nitro");
		this.speedCountLabel = itemsPanel.getLabelById("lb_count_speed");
		
		this.supportPanel = mainPanel.getCompositeById("kefu");
		this.supportButton = supportPanel.getCompositeById("btn_kefu");
			
		
		closeButton.addScript(new SimpleButtonScript());
		buyButton.addScript(new SimpleButtonScript());
		supportButton.addScript(new SimpleButtonScript());
		
		ActorUtils.expandTouchArea(closeButton,10,10);
		ActorUtils.expandTouchArea(buyButton,10,10);
		prepareDefaults();
		addListeners();
		// Each restyle edits dataVO and then calls renew so the new style is applied.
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
		
		// mmVersion builds restyle the price label to size 28, white and 20 wider, and shrink the
		// buy button to 70% around its center.
		if(VersionFlags.mmVersion){
			priceLabel.dataVO.size = 28;
			priceLabel.dataVO.style = "font0";
			priceLabel.dataVO.width += 20;
			priceLabel.renew();
			priceLabel.setColor(Color.WHITE);
			buyButton.setOrigin(Align.center);
			buyButton.setScale(0.7f);
		}
	}
	
	
}
