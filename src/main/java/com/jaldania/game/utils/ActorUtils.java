package com.jaldania.game.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ActorUtils {

	/** Grows the group's hit area by dx and dy on each side without moving what is drawn. */
	public static void expandTouchArea(Group group, float dx, float dy) {
		Actor area = new Actor();
		// For example, a 100x40 group with dx 10 and dy 5 gets a 120x50 area starting at (-10,
		// -5).
		area.setBounds(-dx, -dy, group.getWidth() + 2 * dx, group.getHeight() + 2 * dy);
		group.addActor(area);
	}
}
