/*
 * Lazily created singleton that writes the starting life count from UbongoConstants.LIFE under the
 * key "LifeManager" in the "Ubongo" preferences each time initLife is called. It takes the
 * preferences from Gdx.app when constructed, so it needs a running application, and it records its
 * creation time in nanoseconds.
 */
package com.welverex.game.ubongo.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.welverex.game.ubongo.constants.UbongoConstants;

public class LifeManager{
	private static LifeManager instance;
	private static long A_HEART_TIME = -1295421440L;
	private static int life = UbongoConstants.LIFE;
	private String tag = "LifeManager";
    Preferences preferences= Gdx.app.getPreferences("Ubongo"); 
    private long startTime;
    public long secondsTime;

    private LifeManager() {
    	startTime = System.nanoTime();
    	secondsTime = 0;
    }
    
    public static LifeManager getInstance(){
    	if(instance==null){
    		instance = new LifeManager();
    	}
    	return instance;
    }
    
    public void initLife(){
    	preferences.putInteger(tag, life);
    	preferences.flush();
    }
    
    
    public void render(){
    }

	public void pause() {
		
	}

	public void resume() {
		
	}
}
