/*
 * Builds the title menu from the "scr_title" layout. init looks up the buttons and labels, fills
 * in localized text, attaches click listeners and records each button's resting x. playShowAnim
 * then slides the four left-hand buttons in from 200 units left and the exit button in from 200
 * units right. The resting positions captured in init are the shared state that makes the slide
 * repeatable, so init must run before playShowAnim. Button visibility depends on platform flags
 * and on menu progress.
 */
package com.jaldania.game.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;
import com.jaldania.game.MainGame;
import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;

public class TitleScreen extends BaseScreen implements PlatformBridge {
	private CompositeItem helpButton;
	private CompositeItem aboutButton;
	private CompositeItem settingButton;
	private CompositeItem moreGamesButton;
	private CompositeItem exitButton;

	private LabelItem helpLabel;
	private LabelItem aboutLabel;
	private LabelItem settingLabel;
	private LabelItem moreGamesLabel;
	private LabelItem exitLabel;
	private LabelItem anyKeyLabel;

	private ImageItem backgroundImage;

	/**
	 * Resting x shared by the help, about, setting and more-games buttons, taken from the about
	 * button; all four slide to this value.
	 */
	private float targetX;
	/**
	 * Resting x of the exit button, which slides in from the opposite side.
	 */
	private float exitTargetX;

	public TitleScreen() {
		loadLayout("scr_title");
	}

	/**
	 * Fills every label from TextRes by fixed ids; it needs the label fields that init assigns, so
	 * it is only called from init.
	 */
	private void setLabelTexts() {
		helpLabel.setText(TextRes.get(1));
		aboutLabel.setText(TextRes.get(2));
		settingLabel.setText(TextRes.get(3));
		moreGamesLabel.setText(TextRes.get(122));
		exitLabel.setText(TextRes.get(123));
		anyKeyLabel.setText(TextRes.get(129));
	}

	/**
	 * Each listener receives this screen, so all button handling is attached to this instance.
	 */
	private void addButtonListeners() {
		backgroundImage.addListener(new BackgroundListener(this));
		helpButton.addListener(new HelpListener(this));
		aboutButton.addListener(new AboutListener(this));
		settingButton.addListener(new SettingListener(this));
		moreGamesButton.addListener(new MoreGamesListener(this));
		exitButton.addListener(new ExitListener(this));
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void playShowAnim() {
		// Clearing pending actions first lets a repeated show restart cleanly instead of stacking
		// a second move on one still running.
		aboutButton.clearActions();
		helpButton.clearActions();
		settingButton.clearActions();
		moreGamesButton.clearActions();

		// Example: with targetX 300, each button jumps to 100, waits 0.2 s, then eases to 300 over
		// 0.3 s while its y stays unchanged.
		aboutButton.setX(targetX - 200.0F);
		helpButton.setX(targetX - 200.0F);
		settingButton.setX(targetX - 200.0F);
		moreGamesButton.setX(targetX - 200.0F);
		
		aboutButton.addAction(Actions.sequence(Actions.delay(0.2F), Actions.moveTo(targetX, aboutButton.getY(), 0.3F, Interpolation.sineOut)));
		helpButton.addAction(Actions.sequence(Actions.delay(0.2F), Actions.moveTo(targetX, helpButton.getY(), 0.3F, Interpolation.sineOut)));
		settingButton.addAction(Actions.sequence(Actions.delay(0.2F), Actions.moveTo(targetX, settingButton.getY(), 0.3F, Interpolation.sineOut)));
		moreGamesButton.addAction(Actions.sequence(Actions.delay(0.2F), Actions.moveTo(targetX, moreGamesButton.getY(), 0.3F, Interpolation.sineOut)));
		
		exitButton.clearActions();
		// Mirrored: exit starts 200 right of its resting x and eases back left with the same delay
		// and duration.
		exitButton.setX(exitTargetX + 200.0F);
		exitButton.addAction(Actions.sequence(Actions.delay(0.2F), Actions.moveTo(exitTargetX, exitButton.getY(), 0.3F, Interpolation.sineOut)));
		
		// Settings appear only once menu progress exceeds 14; at 14 or below the button stays
		// hidden, and the check is redone on each show.
		this.settingButton.setVisible(MainGame.menuState.getProgress() > 14);
	}

	@Override
	public void dispose() {
	}

	/**
	 * Looks up the scene's items, wires them up and records resting positions; runs before playShowAnim.
	 */
	@Override
	public void init(CompositeItem compositeItem) {
		// The ids must match the names in the scr_title layout, since every later step in init
		// dereferences these items.
		helpButton = compositeItem.getCompositeById("btn_help");
		aboutButton = compositeItem.getCompositeById("btn_about");
		settingButton = compositeItem.getCompositeById("btn_setting");
		moreGamesButton = compositeItem.getCompositeById("btn_moregames");
		exitButton = compositeItem.getCompositeById("btn_exit");
		helpLabel = helpButton.getLabelById("text");
		aboutLabel = aboutButton.getLabelById("text");
		settingLabel = settingButton.getLabelById("text");
		moreGamesLabel = moreGamesButton.getLabelById("text");
		exitLabel = exitButton.getLabelById("text");
		anyKeyLabel = compositeItem.getLabelById("lb_anykey");
		
		backgroundImage = compositeItem.getImageById("_bg");
		backgroundImage.setDrawable(new TextureRegionDrawable(MainGame.screenManager.backgroundRegion));

		// Centered origins make any scale or rotation applied to the buttons pivot on their
		// middle.
		aboutButton.setOrigin(Align.center);
		helpButton.setOrigin(Align.center);
		settingButton.setOrigin(Align.center);
		moreGamesButton.setOrigin(Align.center);
		exitButton.setOrigin(Align.center);

		helpButton.addScript(new SimpleButtonScript());
		aboutButton.addScript(new SimpleButtonScript());
		settingButton.addScript(new SimpleButtonScript());
		moreGamesButton.addScript(new SimpleButtonScript());
		exitButton.addScript(new SimpleButtonScript());
		
		// Help is always hidden, and more-games is hidden when the platform reports none;
		// playShowAnim never re-shows either.
		if(!MainGame.platform.hasMoreGames()) this.moreGamesButton.setVisible(false);
		this.helpButton.setVisible(false);

		// The blinking prompt ignores touches so it never intercepts taps meant for the background
		// behind it; its fade-out and fade-in of 0.3 s each repeat every 0.6 s.
		anyKeyLabel.setTouchable(Touchable.disabled);
		anyKeyLabel.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3F), Actions.alpha(1, 0.3F))));
		// Resting x values are read from the scene layout before any animation moves the buttons;
		// playShowAnim offsets from these.
		targetX = aboutButton.getX();
		exitTargetX = exitButton.getX();
		
		// Texts and listeners come after all lookups because both dereference the fields assigned
		// above.
		setLabelTexts();
		addButtonListeners();
		
		// Language code 1 hides the about button after the rest of setup is done.
		if(MainGame.platform.getLang() == 1) aboutButton.setVisible(false);
	}
}
