package com.jaldania.game.manager;

import com.badlogic.gdx.utils.IntMap;

import org.karlsland.m3g.m;

/**
 * Effect meshes by id: a placeholder mesh per id, made on first request and kept.
 */
public class EffectManager {
	private final IntMap<m> effects = new IntMap<m>();

	public m getEffect(int id) {
		// The same id always returns the same object; entries are never removed.
		m effect = effects.get(id);
		if (effect == null) {
			effect = new m();
			effects.put(id, effect);
		}
		return effect;
	}
}
