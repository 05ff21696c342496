/*
 * libGDX entry point that sets up the game's shared state and runs the frame loop. create fills
 * public static fields with fresh manager and data objects that other code reaches through
 * MainGame, then attaches one GameStage to the screen manager and shows the first screen. render
 * advances the update timer and the stage each frame unless pause has set the paused flag, which
 * resume clears. The platform field must be set before create runs, since create calls it first.
 */
package com.jaldania.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.jaldania.cargame.GameEventListener;
import com.jaldania.game.data.CarData;
import com.jaldania.game.data.DataStore;
import com.jaldania.game.data.GarageData;
import com.jaldania.game.data.MapData;
import com.jaldania.game.data.ModelData;
import com.jaldania.game.data.SceneData;
import com.jaldania.game.data.ScoreData;
import com.jaldania.game.data.SettingsData;
import com.jaldania.game.data.SoundData;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.data.TextureData;
import com.jaldania.game.data.TrackData;
import com.jaldania.game.data.UpgradeData;
import com.jaldania.game.manager.EffectManager;
import com.jaldania.game.manager.InputManager;
import com.jaldania.game.manager.LevelManager;
import com.jaldania.game.manager.ResourceManager;
import com.jaldania.game.manager.ScreenManager;
import com.jaldania.game.manager.UpdateTimer;
import com.jaldania.game.pay.Billing;
import com.jaldania.game.pay.PayPlatform;
import com.jaldania.game.pay.SdkInitializer;
import com.jaldania.game.utils.DebugLog;

public class MainGame extends Game implements PlatformBridge {
	/**
	 * Created in create; render, resize, resume and dispose all use it, so none of them may run
	 * before create.
	 */
	private GameStage gameStage;
	/**
	 * Set by pause and cleared by resume; while set, render and resize do nothing.
	 */
	private boolean paused;

	// 全局访问对象
	public static SceneGraph stage;
	public static Cheats cheatManager;         // 作弊码管理器
	public static GameEventListener platformListener;  // 平台事件监听
	public static PayPlatform platform;                 // 支付平台适配器
	public static SdkInitializer sdkInitializer;
	public static Billing billing;
	public static OrthographicCamera camera;              // 正交相机
	public static ResourceManager assetManager;
	public static DataStore dataStore;
	public static ScreenManager screenManager;
	public static UpdateTimer updateTimer;
	public static EffectManager effectManager;

	// 数据单例
	public static CarData carData;
	public static GarageData garageData;
	public static UpgradeData upgradeData;
	public static SceneData sceneData;
	public static SettingsData settingsData;
	public static ScoreData scoreData;
	public static TrackData trackData;
	public static SoundData soundData;
	public static TextureData textureData;
	public static ModelData modelData;
	public static MapData mapData;
	public static GameResource gameResource;

	public static LevelManager levelManager;
	public static MenuState menuState;
	public static InputManager inputManager;


	@Override
	public void create() {
		System.out.println("------create");
		// Platform setup comes first, then the optional SDK and billing setup, each skipped when
		// null, before any text or data is loaded.
		platform.initApp();
		if(sdkInitializer != null){
			sdkInitializer.init();
		}
		if(billing != null){
			billing.init();
		}
		TextRes.load();
		MainGame.camera = new OrthographicCamera(800f, 480f);
	    MainGame.assetManager = new ResourceManager();
	    MainGame.dataStore = new DataStore();
	    MainGame.screenManager = new ScreenManager();
	    MainGame.updateTimer = new UpdateTimer();
	    MainGame.effectManager = new EffectManager();
	    MainGame.levelManager = new LevelManager();
	    MainGame.carData = new CarData();
	    MainGame.garageData = new GarageData();
	    MainGame.upgradeData = new UpgradeData();
	    MainGame.sceneData = new SceneData();
	    MainGame.settingsData = new SettingsData();
	    MainGame.scoreData = new ScoreData();
	    MainGame.trackData = new TrackData();
	    MainGame.soundData = new SoundData();
	    MainGame.textureData = new TextureData();
	    MainGame.modelData = new ModelData();
	    MainGame.mapData = new MapData();
	    MainGame.menuState = new MenuState();
	    MainGame.inputManager = new InputManager();

		DebugLog.log("GameResource");
		MainGame.gameResource = new GameResource();
		DebugLog.log("Cheats");
		MainGame.cheatManager = new Cheats();
		DebugLog.log("GameStage");
		gameStage = new GameStage();
		DebugLog.log("GameStage init");
		// The stage is attached before a screen is shown; when the platform gives no logo, Splash
		// is skipped for Loading.
		screenManager.attachStage(gameStage);
		DebugLog.log("GameStage show loading");
		if(platform.getLogo()!=null)
			screenManager.showScreen("Splash");
		else
			screenManager.showScreen("Loading");
		DebugLog.log("MyGame end");
		// Keeps the Android back key from closing the app so the game can handle it.
		Gdx.input.setCatchBackKey(true);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		gameStage.dispose();

		if(org.karlsland.m3g.d.a()){
			org.karlsland.m3g.d.b().d();
		}
		if(adapter.a.b()){
			adapter.a.a().f();
		}
		System.out.println("------dispose");
	}

	@Override
	public void pause() {
		super.pause();
		paused = true;
		if(org.karlsland.m3g.d.a()){
			org.karlsland.m3g.d.b().d();
		}
		if(adapter.a.b()){
			adapter.a.a().f();
		}
		System.out.println("------pause");
	}

	@Override
	public void render() {
		if(!paused){
			Gdx.gl.glClearColor(0, 0, 0, 0);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
			// The timer gets whole milliseconds, truncated: a 0.0167 s frame counts as 16, so
			// under one millisecond per frame is dropped.
			MainGame.updateTimer.update((int)(Gdx.graphics.getDeltaTime()*1000));
			gameStage.act(Gdx.graphics.getDeltaTime());
			gameStage.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
		// A resize while paused is applied when the game resumes.
		if(!paused){
			gameStage.getViewport().update(width, height);
		}
	}

	@Override
	public void resume() {
		super.resume();
		paused = false;
		// Uses the current screen size rather than the last resize arguments, so a size change
		// ignored by resize still reaches the viewport.
		gameStage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		System.out.println("------resume");
	}
}
