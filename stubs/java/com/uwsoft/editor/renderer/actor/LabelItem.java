package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Stand-in for the scene editor runtime's label item: a Label whose layout data (font style and
 * size, position, width) is applied by renew(). Fonts are the project's files fonts/STYLE.ttf
 * (fonts/default.ttf when no style is set), rendered with FreeType at the given size.
 */
public class LabelItem extends Label {
	private static final ObjectMap<String, FreeTypeFontGenerator> generators = new ObjectMap<String, FreeTypeFontGenerator>();
	private static final ObjectMap<String, BitmapFont> fonts = new ObjectMap<String, BitmapFont>();

	public final LabelVO dataVO = new LabelVO();

	public LabelItem(String text) {
		super(text, new LabelStyle(getFont("", 20), Color.WHITE));
	}

	/** Applies dataVO: font by style and size, position and width. */
	public void renew() {
		setStyle(new LabelStyle(getFont(dataVO.style, dataVO.size), getStyle().fontColor));
		setBounds(dataVO.x, dataVO.y, dataVO.width, getPrefHeight());
	}

	/** The font of a style at a size; glyphs are made as text needs them. */
	public static BitmapFont getFont(String style, int size) {
		String name = style == null || style.isEmpty() ? "default" : style;
		BitmapFont font = fonts.get(name + ":" + size);
		if (font == null) {
			FreeTypeFontGenerator generator = generators.get(name);
			if (generator == null) {
				FileHandle file = Gdx.files.internal("fonts/" + name + ".ttf");
				generator = new FreeTypeFontGenerator(file.exists() ? file : Gdx.files.internal("fonts/default.ttf"));
				generators.put(name, generator);
			}
			FreeTypeFontParameter parameter = new FreeTypeFontParameter();
			parameter.size = size;
			parameter.incremental = true;
			font = generator.generateFont(parameter);
			font.getData().markupEnabled = true;
			fonts.put(name + ":" + size, font);
		}
		return font;
	}

	/** The editor's layout data of a label. */
	public static class LabelVO {
		public String style = "";
		public int size = 20;
		public float x;
		public float y;
		public float width;
	}
}
