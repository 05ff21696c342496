package com.jaldania.game.manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * Loads the pictures (images/NAME.png) and sounds (sounds/ID.wav) of the menus. Fonts are
 * rendered from fonts/ by the scene items that use them.
 */
public class ResourceManager extends AssetManager {
	/**
	 * ScreenManager.getDrawable only works for names queued here; other names fail in
	 * AssetManager.get.
	 */
	private static final String[] images = { "background", "girl", "altsign", "dialogbg", "baozou", "youling",
			"hhdjlb", "czdjlb", "icon_coin", "icon_missile", "icon_shield", "icon_nitro", "icon_speed", "switch_on", "switch_off" };
	/**
	 * CarTryPromptDialog plays 15 on show and 7 on hide.
	 */
	private static final int[] sounds = { 7, 15 };

	public static String imagePath(String name) {
		return "images/" + name + ".png";
	}

	public static String soundPath(int id) {
		return "sounds/" + id + ".wav";
	}

	/** Queues every picture and sound; update() then loads them. */
	public void loadAll() {
		for (String name : images) {
			load(imagePath(name), Texture.class);
		}
		for (int i = 0; i < 10; i++) {
			load(imagePath("car" + i), Texture.class);
			// Pictures start at car0 and names at mingzi1, so car i pairs with mingzi(i + 1).
			load(imagePath("mingzi" + (i + 1)), Texture.class);
		}
		for (int i = 1; i <= 5; i++) {
			// vip1 to vip5; VIP level 0 has no picture.
			load(imagePath("vip" + i), Texture.class);
		}
		for (int id : sounds) {
			load(soundPath(id), Sound.class);
		}
	}
}
