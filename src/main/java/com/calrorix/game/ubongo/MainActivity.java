package com.calrorix.game.ubongo;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.calrorix.game.ubongo.gameobjecet.AndroidADManager;
import com.calrorix.game.ubongo.gameobjecet.AndroidSocializationManager;
import com.calrorix.game.ubongo.gameobjecet.AndroidViewManager;
import com.welverex.game.ubongo.UbongoGame;
import com.welverex.game.ubongo.android.AndroidObject;

public class MainActivity extends AndroidApplication {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UbongoGame game = new UbongoGame();
		initialize(game, false);
		// initialize sets the handler; the game's create() runs later on the GL thread.
		game.androidObject = new AndroidObject(new AndroidADManager(this, game),
				new AndroidViewManager(handler, this), new AndroidSocializationManager(this));
		// The back key goes to the game, whose screens handle it.
		input.setCatchBackKey(true);
	}
}
