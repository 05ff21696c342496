/*
 * Writes each message to the libGDX application log under one fixed tag.
 */
package com.jaldania.game.utils;

import com.badlogic.gdx.Gdx;

public class DebugLog {

	public static void log(String message) {
		Gdx.app.log("CarGame", message);
	}
}
