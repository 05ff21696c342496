/*
 * Turns a click on an item shop's buy button into a purchase on the ItemShopPanel it was built
 * with.
 */
package com.jaldania.game.ui.item;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ItemShopBuyListener extends ClickListener {
	final ItemShopPanel panel;

	ItemShopBuyListener(ItemShopPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		panel.purchase();
	}
}
