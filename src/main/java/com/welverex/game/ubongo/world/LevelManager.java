/*
 * Holds the three difficulty keys, their level counts and their counters, and seeds stored
 * progress: init gives each difficulty whose stored level reads 0 a value of 5, so five levels
 * start unlocked.
 */
package com.welverex.game.ubongo.world;

public class LevelManager {
	public static final String LEVEL_NOR = "LEVEL_NOR"; 
	public static final String LEVEL_MED = "LEVEL_MED"; 
	public static final String LEVEL_HARD = "LEVEL_HARD";
	public static int NOR_SIZE = 40;
	public static int MED_SIZE = 40;
	public static int HARD_SIZE = 20;
	public static int NOR_CUR_LEVEL = 0;
	public static int MED_CUR_LEVEL = 0;
	public static int HARD_CUR_LEVEL = 0;
	
	public static int getLevelSize(String levelName){
		// Compares by reference, so only these exact constant objects match; an equal string built
		// elsewhere, or any other name, gets -1.
		return levelName==LEVEL_NOR?NOR_SIZE:levelName==LEVEL_MED?MED_SIZE:levelName==LEVEL_HARD?HARD_SIZE:-1;
	}
	
	public static void init(){
		if(PreferencesManager.getInstance().getCurrentLevel(LEVEL_NOR)==0){
			PreferencesManager.getInstance().storeLevel(LEVEL_NOR, 5);
		}
		if(PreferencesManager.getInstance().getCurrentLevel(LEVEL_HARD)==0){
			PreferencesManager.getInstance().storeLevel(LEVEL_HARD, 5);
		}
		if(PreferencesManager.getInstance().getCurrentLevel(LEVEL_MED)==0){
			PreferencesManager.getInstance().storeLevel(LEVEL_MED, 5);
		}
		
	}
}
