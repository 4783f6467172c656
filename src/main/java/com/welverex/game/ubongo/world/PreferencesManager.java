/*
 * Lazily created singleton over the "Ubongo" libGDX preferences that holds level progress,
 * per-level star counts, gold and an ad counter. Each write is flushed right away, and missing
 * keys read as 0 through getInteger's default.
 */
package com.welverex.game.ubongo.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferencesManager {
	public static final String CURRENTGOLD = "CURRENTGOLD";
	  Preferences preferences= Gdx.app.getPreferences("Ubongo");
	  private static PreferencesManager instance;
	  public static String SHOWAD="SHOWAD";
	  
	    public static PreferencesManager getInstance(){
	    	if(instance==null){
	    		instance = new PreferencesManager();
	    	}
	    	return instance;
	    }
	    
	    public void storeLevel(String levelName,int currentlevel){
	    		preferences.putInteger(levelName, currentlevel);
	    		preferences.flush();
	    }
	    
	    public int getCurrentLevel(String levelName){
	    	return preferences.getInteger(levelName);
	    }
	    public int getLevelStarNum(String levelName,int levelNum){
	    	// The key joins the name and number, so star counts for "LEVEL_NOR" index 3 live under
	    	// "LEVEL_NOR3".
	    	String key = levelName + levelNum;
	    	return preferences.getInteger(key);
	    }
	    public void storeLevelStarNum(String levelName,int levelNum,int starNum){
	    	String key = levelName + levelNum;
	    	preferences.putInteger(key, starNum);
    		preferences.flush();
	    }
	    
	    public int getCurrentGold(){
	    	return preferences.getInteger(CURRENTGOLD);
	    }
	    
	    public void addGold(int gold){
	    	int result = getCurrentGold() + gold;
	    	preferences.putInteger(CURRENTGOLD, result );
	    	preferences.flush();
	    }
	    /**
	     * Refuses when the balance is too low and leaves it unchanged: with 10 stored, taking 10
	     * leaves 0 and returns true, while taking 11 returns false.
	     */
	    public boolean deleteGold(int gold){
	    	int result = getCurrentGold();
	    	if(result < gold){
	    		return false;
	    	}else{
	    		result = result - gold;
		    	preferences.putInteger(CURRENTGOLD, result);
		    	preferences.flush();
		    	return true;
	    	}
	    }
	    
	    /**
	     * Each call increments and stores the counter, so the check itself advances it; it returns
	     * true on every third call, at counts 3, 6, 9 and so on.
	     */
	    public boolean isShowAds(){
	    	int time=preferences.getInteger(SHOWAD);
	    	time++;
	    	preferences.putInteger(SHOWAD, time );
	    	preferences.flush();
	    	return (time%3)==0;
	    }
	    
}
