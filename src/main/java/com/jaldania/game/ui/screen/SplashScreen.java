package com.jaldania.game.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.ui.BaseScreen;

/**
 * Shows the platform logo for about three seconds, then switches to the "Loading" screen.
 */
public class SplashScreen extends BaseScreen implements PlatformBridge {
	private ImageItem logoImage;
	private TextureRegion logoRegion;
	private boolean loaded;
	private float elapsed;

	private int frameCount = 0;

	public SplashScreen() {
		loadLayout("scr_splash");
	}

	private void setupSplash() {
	}

	private void loadAssets() {
	}

	@Override
	public void act(float delta) {
		if (this.loaded) {
			frameCount++;
			// The delta of the first frames after showing can be large, so timing begins only from
			// the sixth frame on.
			if (frameCount > 5) { // let a few frames pass before timing starts
				elapsed += delta;
				// Runs on every frame once past 3 s, so the screen switch repeats until act stops
				// being called; the logo texture is released the first time.
				if (elapsed > 3) {
					MainGame.screenManager.showScreen("Loading");
					if (this.logoRegion != null) {
						this.logoRegion.getTexture().dispose();
					}
					this.logoRegion = null;
					this.logoImage.dispose();

				}
			}
		}
	}

	@Override
	public void playShowAnim() {
		// Timing in act starts only after the screen has been shown.
		this.loaded = true;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem compositeItem) {
		this.logoImage = compositeItem.getImageById("img");
		// Uses only the first path returned by getLogo; a null or empty array fails here.
		this.logoRegion = new TextureRegion(new Texture(
				Gdx.files.internal(MainGame.platform.getLogo()[0])));
		logoImage.setDrawable(new TextureRegionDrawable(logoRegion));
		setupSplash();
		loadAssets();
	}
}
