package com.uwsoft.editor.renderer.script;

import com.uwsoft.editor.renderer.actor.CompositeItem;

/**
 * Stand-in for the scene editor runtime's script interface: CompositeItem.addScript calls init
 * with the item, and the item's act calls act every frame.
 */
public interface IScript {

	void init(CompositeItem item);

	void act(float delta);

	void dispose();
}
