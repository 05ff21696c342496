package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Stand-in for the scene editor runtime's image item: a plain Image.
 */
public class ImageItem extends Image {

	public ImageItem(Drawable drawable) {
		super(drawable);
	}

	/** Drops the drawable; the texture stays with whoever loaded it. */
	public void dispose() {
		setDrawable(null);
	}
}
