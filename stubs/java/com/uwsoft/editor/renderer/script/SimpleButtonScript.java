package com.uwsoft.editor.renderer.script;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;

/**
 * Stand-in for the scene editor runtime's button script: the button shrinks and shows its pressed
 * back while it is touched.
 */
public class SimpleButtonScript implements IScript {
	private CompositeItem item;

	private void setPressed(boolean pressed) {
		item.setScale(pressed ? 0.9f : 1f);
		Actor back = item.findActor(CompositeItem.BACK);
		if (back instanceof ImageItem) {
			((ImageItem) back).setDrawable(CompositeItem.getPlaceholder(pressed ? "btn_down" : "btn_up"));
		}
	}

	@Override
	public void init(CompositeItem item) {
		this.item = item;
		item.setOrigin(Align.center);
		item.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setPressed(true);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setPressed(false);
			}
		});
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}
}
