/*
 * Shows a guide character's speech panel that types its text out. showText stores the text, resets
 * the reveal and plays the show animation; act then adds one character per interval until the
 * whole string is shown and sets finished. Because act reads fullText, showText is expected to run
 * first. A listener on the mask handles taps, and under the cmccVersionCopy flag the girl image
 * takes the screen manager's girlRegion.
 */
package com.jaldania.game.ui.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.VersionFlags;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;

public class GuideTalkDialog extends BaseScreen implements PlatformBridge {

	private ImageItem maskImage;
	private ImageItem girlImage;
	private CompositeItem root;
	LabelItem textLabel;

	private boolean visible;

	/** Seconds per character; init divides it for language 1. */
	private float charInterval = 0.1f;
	private float elapsed;
	private int charIndex;
	String fullText;
	boolean finished;

	public GuideTalkDialog() {
		loadLayout("dlg_guide_talk");
	}

	private void initSlots() {
	}

	private void bindMaskListener() {
		maskImage.addListener(new GuideTalkMaskListener(this));
	}

	// Typewriter effect: reveals one more character every charInterval seconds
	@Override
	public void act(float delta) {
		if (finished)
			return;
		elapsed += delta;
		// elapsed is reset to 0 rather than reduced by the interval, so at most one character
		// appears per frame.
		if (elapsed > charInterval) {
			elapsed = 0;
			charIndex++;
			// Example: for "Hi", ticks show "H" and then "Hi"; the third tick makes charIndex 3,
			// past the length, and sets finished.
			if (charIndex <= fullText.length()) {
				textLabel.setText(fullText.substring(0, charIndex));
			} else {
				finished = true;
			}
		}
	}

	public void showText(String text) {
		fullText = text;
		charIndex = 0;
		finished = false;
		textLabel.setText("");
		playShowAnim();
	}

	@Override
	public void playShowAnim() {
		root.clearActions();
		root.setOrigin(Align.center);
		root.setScale(0f);
		root.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut));
		MainGame.updateTimer.playSound(15);
		visible = true;
	}

	public void playHideAnim() {
		root.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.1f),
				new GuideTalkHideAction(this)));
		MainGame.updateTimer.playSound(7);
		// visible turns false at once, before the shrink and GuideTalkHideAction complete.
		visible = false;
	}

	@Override
	public void dispose() {
	}

	public boolean isShowing() {
		return visible;
	}

	@Override
	public void init(CompositeItem actor) {
		maskImage = actor.getImageById("mask");
		root = actor.getCompositeById("main");
		textLabel = root.getLabelById("lb_text");
		girlImage = root.getImageById("girl");
		initSlots();
		bindMaskListener();
		// A disabled panel takes no touches and neither do its children, so taps reach the mask
		// listener instead.
		root.setTouchable(Touchable.disabled);

		if (MainGame.platform.getLang() == 1) {
			// For language 1 the default 0.1 s becomes about 0.033 s per character.
			charInterval /= 3f;
		}

		if (VersionFlags.cmccVersionCopy) {
			TextureRegionDrawable drawable = new TextureRegionDrawable(MainGame.screenManager.girlRegion);
			girlImage.setDrawable(drawable);
		}
	}
}
