package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.uwsoft.editor.renderer.script.IScript;

/**
 * Stand-in for the scene editor runtime's composite item, a Group built from an editor scene. The
 * scenes are not written: an item looked up by id that the group lacks is made, added and
 * returned, so later lookups find it. What it makes is a placeholder that shows: an image gets the
 * picture images/ID.png (images/item.png when there is none), a button group ("btn_...") a back
 * and, until a "text" label is looked up, a word taken from its id. New children are laid out in
 * rows from the top left; backs and the "main" panel fill the group.
 */
public class CompositeItem extends Group {
	/** Name of the back image of a button group. */
	public static final String BACK = "back";
	private static final String CAPTION = "caption";
	private static final ObjectMap<String, TextureRegionDrawable> placeholders = new ObjectMap<String, TextureRegionDrawable>();

	private final Array<IScript> scripts = new Array<IScript>();
	private int placed;

	public CompositeItem(String id) {
		setName(id);
		if (id.startsWith("btn_")) {
			setSize(160, 48);
			ImageItem back = new ImageItem(getPlaceholder("btn_up"));
			back.setName(BACK);
			back.setSize(160, 48);
			addActor(back);
			LabelItem caption = new LabelItem(id.substring(4));
			caption.setName(CAPTION);
			caption.setPosition((160 - caption.getPrefWidth()) / 2, (48 - caption.getPrefHeight()) / 2);
			caption.setTouchable(Touchable.disabled);
			addActor(caption);
		} else if (id.startsWith("scr_") || id.startsWith("dlg_")) {
			setSize(800, 480);
		} else if (id.startsWith("itm_")) {
			setSize(110, 100);
		} else {
			setSize(240, 60);
		}
	}

	/** The placeholder picture of an id. */
	public static TextureRegionDrawable getPlaceholder(String id) {
		TextureRegionDrawable drawable = placeholders.get(id);
		if (drawable == null) {
			FileHandle file = Gdx.files.internal("images/" + id + ".png");
			drawable = new TextureRegionDrawable(new Texture(file.exists() ? file : Gdx.files.internal("images/item.png")));
			placeholders.put(id, drawable);
		}
		return drawable;
	}

	private Actor child(String id) {
		for (Actor actor : getChildren()) {
			if (id.equals(actor.getName())) {
				return actor;
			}
		}
		return null;
	}

	private <T extends Actor> T place(T actor) {
		String id = actor.getName();
		if (id.equals("main")) {
			actor.setPosition((getWidth() - 640) / 2, (getHeight() - 400) / 2);
			actor.setSize(640, 400);
		} else if (id.equals("_bg") || id.equals("bg") || id.equals("mask") || id.equals("texture")) {
			actor.setBounds(0, 0, getWidth(), getHeight());
		} else {
			int columns = Math.max(1, (int) (getWidth() / 200));
			float cell = getWidth() / columns;
			actor.setPosition(4 + placed % columns * cell, getHeight() - 4 - (placed / columns + 1) * 52);
			placed++;
		}
		addActor(actor);
		if (id.equals("main") || actor.getWidth() == getWidth()) {
			actor.toBack();
		}
		return actor;
	}

	public CompositeItem getCompositeById(String id) {
		Actor actor = child(id);
		return actor instanceof CompositeItem ? (CompositeItem) actor : place(new CompositeItem(id));
	}

	public LabelItem getLabelById(String id) {
		Actor actor = child(id);
		if (actor instanceof LabelItem) {
			return (LabelItem) actor;
		}
		LabelItem label = new LabelItem("");
		label.setName(id);
		label.setSize(200, label.getPrefHeight());
		if (id.equals("text") && child(CAPTION) != null) {
			child(CAPTION).remove();
			label.setPosition(8, (getHeight() - label.getHeight()) / 2);
			label.setWidth(getWidth() - 16);
			label.setAlignment(Align.center);
			label.setTouchable(Touchable.disabled);
			addActor(label);
		} else {
			place(label);
		}
		label.dataVO.x = label.getX();
		label.dataVO.y = label.getY();
		label.dataVO.width = label.getWidth();
		return label;
	}

	public ImageItem getImageById(String id) {
		Actor actor = child(id);
		if (actor instanceof ImageItem) {
			return (ImageItem) actor;
		}
		ImageItem image = new ImageItem(getPlaceholder(id));
		image.setName(id);
		return place(image);
	}

	public SpriterActor getSpriterActorById(String id) {
		Actor actor = child(id);
		if (actor instanceof SpriterActor) {
			return (SpriterActor) actor;
		}
		SpriterActor spriter = new SpriterActor(getPlaceholder(id));
		spriter.setName(id);
		return place(spriter);
	}

	/** Binds a script to this item: init runs now, act every frame. */
	public void addScript(IScript script) {
		scripts.add(script);
		script.init(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (IScript script : scripts) {
			script.act(delta);
		}
	}
}
