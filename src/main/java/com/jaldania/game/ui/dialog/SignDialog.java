/*
 * Runs the seven-day sign-in dialog. init builds seven day items from the itm_signdaily template
 * in two rows and wires the buttons. playShowAnim refreshes the view and, if today can still be
 * signed, claims that day's reward at once. refreshView marks the days before the current cycle
 * position as signed and selects the current day. claimDailyReward then grants that day's reward,
 * scaled by vipMultiplier, and saves. buyAllRewards pays for billing id 0, and SignPayCallback
 * grants the whole cycle.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.GameState;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.data.VipPrivilege;
import com.jaldania.game.ui.BaseScreen;
import com.jaldania.game.ui.item.SignDayItem;
import com.jaldania.game.utils.ActorUtils;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class SignDialog extends BaseScreen implements PlatformBridge {

	private 	CompositeItem mainPanel;
	private 	CompositeItem buyButton;
	private 	CompositeItem closeButton;
	private 	ImageItem dailyImage;
	private 	LabelItem titleLabel;
	private 	LabelItem dailySignLabel;
	private 	ImageItem vipImage;
	private 	LabelItem vipLabel;
	private 	LabelItem claimAllLabel;
	private 	LabelItem claimAllVipLabel;

	/**
	 * Parallel arrays of length 7: dayItems[i] is the actor and daySignScripts[i] is its
	 * SignDayItem script.
	 */
	private CompositeItem dayItems[];
	private SignDayItem daySignScripts[];
	/**
	 * The day to claim: non-null only while today can be signed, and cleared after claiming or
	 * after a successful buy-all.
	 */
	SignDayItem selectedDayItem;

	private CompositeItem supportPanel;
	private CompositeItem supportButton;
	private ImageItem languageImage;

	/**
	 * Multiplies reward counts. It starts at 1, refreshView overwrites it from the VIP bonus,
	 * refreshRewardLabels does the same when the VIP level is above 0, and SignPayCallback reads
	 * it when granting rewards.
	 */
	int vipMultiplier =1;

	public SignDialog(){
		loadLayout("dlg_sign");
	}

	void refreshRewardLabels(){
		// The platform price for billing id 0 fills the buy-all label, except in mmVersion builds,
		// which use fixed text.
		String billNumber = MainGame.platform.getPrice(0);
		int vipLevel = MainGame.menuState.getVipLevel();
		if(VersionFlags.mmVersion){
			claimAllLabel.setText("y6.00");
		}else{
			claimAllLabel.setText(TextRes.get(120, billNumber));
		}
		if(vipLevel >0){
			vipMultiplier = MainGame.modelData.getVipBonus(vipLevel,VipPrivilege.signReward);
			claimAllVipLabel.setText(TextRes.get(179, vipLevel, vipMultiplier));
		}else{
			claimAllVipLabel.setText("");
		}
	}

	/**
	 * Both branches fill the labels the same way; under dynamic pricing each call also registers a
	 * new SignPriceListener.
	 */
	private void setupLabels(){
		titleLabel.setText(TextRes.get(33));

		if(MainGame.platform.dynamicPrice()){
			refreshRewardLabels();
			MainGame.platform.addPriceListener(new SignPriceListener(this));
		}else{
			refreshRewardLabels();
		}
	}

	private void addListeners(){
		closeButton.addListener(new SignCloseListener(this));
		buyButton.addListener(new SignBuyListener(this));
		supportButton.addListener(new SignSupportListener(this));
	}

	@Override
	public void act(float delta) {


	}

	/**
	 * Claims the reward in selectedDayItem, so refreshView must have set it first; playShowAnim calls
	 * refreshView before this.
	 */
	private void claimDailyReward(){
		// The car flag is reset when the signed-day count is a multiple of 7 (for example 7),
		// before the count moves on, so the new cycle's car reward starts unclaimed.
		if(MainGame.menuState.getSignDays()%7==0 && MainGame.menuState.signCarClaimed){
			MainGame.menuState.signCarClaimed=false;
		}
		MainGame.menuState.markSignedToday();
		MainGame.menuState.setSignDays(MainGame.menuState.getSignDays()+1);
		selectedDayItem.setSigned(true);
		selectedDayItem.setSignable(false);
		// The count is scaled by vipMultiplier, so 100 with a multiplier of 2 is shown and granted
		// as 200; cars are shown this way too but are unlocked rather than added.
		MainGame.screenManager.showRewards(new int[][]{
				new int[]{selectedDayItem.getType(),selectedDayItem.getCount()*vipMultiplier}
		});
		if(selectedDayItem.isCar){
			// car rewards use types from 5 on
			MainGame.menuState.unlockCar((byte)(selectedDayItem.getType() - 5), false, true);
			MainGame.menuState.signCarClaimed=true;
		}else{
			MainGame.menuState.addReward(selectedDayItem.getType(), selectedDayItem.getCount()*vipMultiplier);
		}
		// Cleared so that a second call cannot claim the same day; refreshView below then chooses
		// the next selection.
		selectedDayItem=null;
		MainGame.menuState.save();
		refreshView();
	}



	/**
	 * Starts payment behind the loading overlay; SignPayCallback grants the rewards and closes the
	 * dialog.
	 */
	final void buyAllRewards() {
		MainGame.screenManager.showLoading();
		MainGame.platform.pay(0,"",new SignPayCallback(this));
	}

	@Override
	public void playShowAnim() {
		mainPanel.clearActions();
		mainPanel.setOrigin(Align.center);
		mainPanel.setScale(0);
		mainPanel.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.sineOut));
		refreshView();
		MainGame.updateTimer.playSound(15);
		// Opening the dialog signs automatically when allowed, so the daily reward needs no tap.
		if(MainGame.menuState.canSignToday()){
			claimDailyReward();
		}
	}

	public void refreshView(){

		// The buy button and its price label show unless auto-sign is on, in which case
		// showBuyAtAutoSignDialog decides.
		buyButton.setVisible(MainGame.platform.showBuyAtAutoSignDialog() || !GameState.autoSign);
		claimAllLabel.setVisible(MainGame.platform.showBuyAtAutoSignDialog() || !GameState.autoSign);


		int dailySignNum = MainGame.menuState.getSignDays();

		dailySignLabel.setText(TextRes.get(35, dailySignNum));
		refreshRewardLabels();

		int vipLevel = MainGame.menuState.getVipLevel();
		vipMultiplier = MainGame.modelData.getVipBonus(vipLevel,VipPrivilege.signReward);
		if(vipLevel >0){
			vipImage.setVisible(true);
			vipLabel.setVisible(true);
			vipImage.setDrawable(MainGame.screenManager.getDrawable("vip"+vipLevel));
			vipLabel.setText(TextRes.get(109,vipMultiplier));
		}else {
			vipImage.setVisible(false);
			vipLabel.setVisible(false);
		}

		final boolean haveSign = MainGame.menuState.canSignToday();

		// the sign cycle repeats every 7 days
		if(dailySignNum>=7){
			dailySignNum %=7;
		}
		// Days below the cycle position show as signed, and the day at that position is signable
		// only if today can be signed. With 9 signed days the position is 2: days 0 and 1 show
		// signed and day 2 can be claimed. With 7 signed days the position wraps to 0.
		for(int i=0;i<7;i++){
			int table [] = MainGame.textureData.getSignReward(i,false);
			daySignScripts[i].setData(table[0], table[1],vipMultiplier,i<dailySignNum,haveSign && i == dailySignNum);
		}

		if(haveSign){
			// The modulo above keeps this index between 0 and 6.
			selectedDayItem = daySignScripts[dailySignNum];
		}else{
			selectedDayItem = null;
		}
	}

	@Override
	public void dispose() {
	}

	public void hide() {
		mainPanel.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.1f),new SignHideAction(this)));
		MainGame.updateTimer.playSound(7);
	}

	@Override
	public void init(CompositeItem ci) {

		mainPanel = ci.getCompositeById("main");
		buyButton = mainPanel.getCompositeById("btn_buy");
		closeButton = mainPanel.getCompositeById("btn_close");
		titleLabel = mainPanel.getLabelById("lb_title");
		dailySignLabel = mainPanel.getLabelById("lb_signdaily");
		languageImage = mainPanel.getImageById("nvlang");
		vipImage = mainPanel.getImageById("vip");
		vipLabel = mainPanel.getLabelById("lb_vip");

		claimAllLabel = mainPanel.getLabelById("lb_getall");
		claimAllVipLabel = mainPanel.getLabelById("lb_getall_vip");

		supportPanel = mainPanel.getCompositeById("kefu");
		supportButton = supportPanel.getCompositeById("btn_kefu");

		dailyImage = mainPanel.getImageById("sp_daily");

		daySignScripts = new SignDayItem[7];
		dayItems = new CompositeItem[7];


		for (int i = 0; i < 7 ; i++) {

			SignDayItem script  = new SignDayItem();

			CompositeItem item = MainGame.screenManager.createItem("itm_signdaily");
			item.addScript(script);


			daySignScripts[i]  = script;

			dayItems[i] = item;

			mainPanel.addActor(item);

			// Four items per row, 120 apart from x 165; i / 4 moves the last three down 110 to y
			// 113, so i = 5 sits at (285, 113).
			item.setPosition((i % 4) * 120  +165 , 223 - (i / 4) * 110);

		}


		closeButton.addScript(new SimpleButtonScript());
		buyButton.addScript(new SimpleButtonScript());
		supportButton.addScript(new SimpleButtonScript());

		ActorUtils.expandTouchArea(closeButton,10,10);
		ActorUtils.expandTouchArea(buyButton,10,10);
		setupLabels();
		addListeners();

		// cmccVersionCopy builds replace the nvlang image with altSignImage.
		if(VersionFlags.cmccVersionCopy){
			TextureRegionDrawable drawable = new TextureRegionDrawable(MainGame.screenManager.altSignImage);
			languageImage.setDrawable(drawable);
		}


		// mmVersion builds restyle the buy-all label, raise it by 20 and shrink the buy button to
		// 70% around its center.
		if(VersionFlags.mmVersion){
			claimAllLabel.dataVO.size = 30;
			claimAllLabel.dataVO.style = "font0";
			claimAllLabel.dataVO.y += 20;
			claimAllLabel.renew();
			buyButton.setOrigin(Align.center);
			buyButton.setScale(0.7f);
		}
	}

}
