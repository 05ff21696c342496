package com.jaldania.game.data;

/**
 * The game's texts by index; {0}, {1}... are filled from the arguments.
 */
public class TextRes {
	private static String[] texts;

	public static void load() {
		// Must run before get, or get fails on null texts.
		texts = GameTexts.texts;
	}

	public static String get(int id, Object... args) {
		String text = texts[id];
		for (int i = 0; i < args.length; i++) {
			// "{0} coins" with argument 500 gives "500 coins"; placeholders without an argument
			// stay as written.
			text = text.replace("{" + i + "}", String.valueOf(args[i]));
		}
		return text;
	}
}
