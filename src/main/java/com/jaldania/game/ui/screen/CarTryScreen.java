/*
 * Shows one car picture, a text and a back button laid out from "scr_cartry". init finds and fills
 * the widgets once, and playShowAnim picks the car again each time the screen is shown.
 */
package com.jaldania.game.ui.screen;

import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Shows the car offered for a trial: the best car the player does not own.
 */
public class CarTryScreen extends BaseScreen implements PlatformBridge {
	private ImageItem carImage;

	public CarTryScreen() {
		loadLayout("scr_cartry");
	}

	@Override
	public void playShowAnim() {
		// Counts down from car 9 past each owned car. For example, owning 9 and 8 but not 7 shows
		// 7. Car 0 is shown even when it is owned, because the loop stops there.
		int car = 9;
		while (car > 0 && MainGame.menuState.hasCar((byte) car)) {
			car--;
		}
		carImage.setDrawable(MainGame.screenManager.carDrawables[MainGame.carData.getCarImageIndex(car)]);
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		carImage = item.getImageById("car");
		item.getLabelById("lb_text").setText(TextRes.get(144));
		CompositeItem backButton = item.getCompositeById("btn_back");
		backButton.getLabelById("text").setText(TextRes.get(63));
		backButton.addScript(new SimpleButtonScript());
		backButton.addListener(new CarTryBackListener(this));
	}
}
