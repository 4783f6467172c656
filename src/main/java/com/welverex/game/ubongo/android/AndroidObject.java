/*
 * Bundles the ad, view and socialization managers given to the constructor into one holder with
 * public fields.
 */
package com.welverex.game.ubongo.android;

public class AndroidObject {
	
	public SocializationManager socializationManager;
	public ViewManager viewManager;
	public ADManager adManager;
	
	public AndroidObject(ADManager adManager ,ViewManager viewManager , SocializationManager socializationManager){
		this.adManager = adManager;
		this.viewManager = viewManager;
		this.socializationManager = socializationManager;
	}
}
