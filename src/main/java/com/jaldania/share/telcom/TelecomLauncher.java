package com.jaldania.share.telcom;

import com.jaldania.cargame.android.AndroidLauncher;
import com.jaldania.game.MainGame;

/**
 * Start of the telecom build: installs the Egame payment platform and Umeng analytics.
 */
public class TelecomLauncher extends AndroidLauncher {
	@Override
	public void init() {
		// Installs this build's platform hooks, each given the activity.
		MainGame.platform = new SDKImpl(this);
		MainGame.platformListener = new AnalysticImpl(this);
	}
}
