/*
 * Turns a click on a product's buy button into a purchase on the ProductItemPanel it was built
 * with.
 */
package com.jaldania.game.ui.item;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ProductBuyListener extends ClickListener {
	final ProductItemPanel panel;

	ProductBuyListener(ProductItemPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		panel.purchase();
	}
}
