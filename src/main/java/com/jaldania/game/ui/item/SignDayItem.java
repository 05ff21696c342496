package com.jaldania.game.ui.item;

import com.badlogic.gdx.graphics.Color;
import com.jaldania.game.MainGame;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.IScript;

/**
 * Script of a day of the sign-in dialog ("itm_signdaily"): its reward, and whether it is signed
 * or can be signed today.
 */
public class SignDayItem implements IScript {
	private CompositeItem item;
	private ImageItem iconImage;
	private ImageItem signedImage;
	private LabelItem countLabel;
	private int type;
	private int count;
	public boolean isCar;

	/** Reward types from 5 on are cars; counts are shown times the VIP multiplier. */
	public void setData(int type, int count, int vipMultiplier, boolean signed, boolean signable) {
		this.type = type;
		this.count = count;
		// A car reward maps type - 5 to a car, so type 7 shows car 2's image and no count.
		isCar = type >= 5;
		if (isCar) {
			iconImage.setDrawable(MainGame.screenManager.carDrawables[MainGame.carData.getCarImageIndex(type - 5)]);
			countLabel.setText("");
		} else {
			iconImage.setDrawable(MainGame.screenManager.getDrawable(MainGame.soundData.getIconName(type)));
			// Only the label is multiplied. With count 3 and multiplier 2 the label shows "x6",
			// but getCount still returns 3.
			countLabel.setText("x" + count * vipMultiplier);
		}
		setSigned(signed);
		setSignable(signable);
	}

	public void setSigned(boolean signed) {
		signedImage.setVisible(signed);
	}

	/** Today's day is tinted yellow. */
	public void setSignable(boolean signable) {
		item.setColor(signable ? Color.YELLOW : Color.WHITE);
	}

	public int getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		// init must run before setData, which writes to these items.
		this.item = item;
		iconImage = item.getImageById("icon");
		countLabel = item.getLabelById("lb_count");
		signedImage = item.getImageById("signed");
	}
}
