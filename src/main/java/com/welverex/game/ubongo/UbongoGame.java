/*
 * Serves as the libGDX game entry point. create() sets up constants, assets and levels, then seeds
 * or applies settings. After that it starts the menu music and shows the menu. The navigation
 * methods build a new screen bound to this game and pass it to Game.setScreen, which hides the old
 * screen and shows the new one. The platform object stays null when the no-argument constructor is
 * used. Gold credits arrive through the offer-wall interface, and the menu music follows the app's
 * pause and resume.
 */
package com.welverex.game.ubongo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.welverex.game.ubongo.android.AndroidObject;
import com.welverex.game.ubongo.android.OfferWalls;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.constants.UbongoConstants;
import com.welverex.game.ubongo.screen.GameScreen;
import com.welverex.game.ubongo.screen.MainLevelScreen;
import com.welverex.game.ubongo.screen.MenuScreen;
import com.welverex.game.ubongo.screen.SubLevelScreen;
import com.welverex.game.ubongo.world.AudioManager;
import com.welverex.game.ubongo.world.LevelManager;
import com.welverex.game.ubongo.world.PreferencesManager;
import com.welverex.game.ubongo.world.SettingsManager;

public class UbongoGame extends Game implements OfferWalls{
	
	public AndroidObject androidObject = null;
	public UbongoGame() { }
	public UbongoGame(AndroidObject androidObject) {
		this.androidObject = androidObject;
	}
	
	@Override
	public void create () {

		UbongoConstants.init();
		
		// Assets must be set up before the playMusic call below, which reads the menu track from
		// Assets.instance.
		Assets.instance.init(new AssetManager());
		
		LevelManager.init();
		
		// On first launch, music, sound and vibration are all switched on and the launch is marked
		// as done. Later launches apply the stored settings instead.
		if (!SettingsManager.isFirstLaunchDone()) {
			SettingsManager.setMusic(true);
			SettingsManager.setSound(true);
			SettingsManager.setVibration(true);
			SettingsManager.setFirstLaunchDone(true);
		}
		else {
			SettingsManager.setSettings();
		}
		
		AudioManager.Instance.playMusic(Assets.instance.assetMusic.music_menu, true, 0.8f);
		
		startMenuScreen();
	}
	
	public void startMenuScreen() {
		setScreen(new MenuScreen(this));
	}
	
	public void startGameScreen(String levelMap, int levelIndex, String levelName) {
		setScreen(new GameScreen(this, levelMap, levelIndex, levelName));
	}
	
	public void startMainLevelScreen() {
		setScreen(new MainLevelScreen(this));
	}
	
	public void startSubLevelScreen(String levelName) {
		setScreen(new SubLevelScreen(this, levelName));
	}
	
	@Override
	public void dispose () {
		// Game.dispose then calls hide on the current screen.
		Assets.instance.dispose();
		super.dispose();
	}

	@Override
	public void addGolds(int addGolds) {
    	// Called through the offer-wall interface, this adds the credited amount to the stored
    	// gold.
    	PreferencesManager.getInstance().addGold(addGolds);
	}
	
	@Override
	public void resume() {
		super.resume();
		// Only the menu track is continued here, whichever screen is showing.
		AudioManager.Instance.continueMusic(Assets.instance.assetMusic.music_menu);
	}

	@Override
	public void pause() {
		super.pause();
		AudioManager.Instance.pauseMusic(Assets.instance.assetMusic.music_menu);
	}

}
