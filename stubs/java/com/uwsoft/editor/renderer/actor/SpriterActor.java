package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Stand-in for the scene editor runtime's Spriter animation actor: no animation is played, the
 * placeholder image of its id is shown instead.
 */
public class SpriterActor extends Image {

	public SpriterActor(Drawable drawable) {
		super(drawable);
	}
}
