/*
 * Declares the platform hooks the game calls for ad views, offer walls, back presses, locale and
 * platform lookup; interface fields are constants.
 */
package com.welverex.game.ubongo.android;

public interface ADManager {

	public void showADViews();

	public void hideADViews();
	
	public void showPanelAd();

	public void showChapingADs();

	public void onBackPress();

	public void showTapJoyOfferWalls();

	public String getLocalLanguage();
	
	public Platform getPlatform();
	
	public enum Platform {
		GP , ANZHI , ANZHUO, WANDOUJIA , SANLIULING 
	}
	
	static public boolean isTapJoyInitSuccess = false;
}
