/*
 * Reports which libGDX backend the game is running on by comparing Gdx.app's application type with
 * one platform per method.
 */
package com.welverex.game.ubongo.helpers;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class DeviceHelper {
	
	public static boolean isAndroid(){
		return Gdx.app.getType().equals(Application.ApplicationType.Android);
	}
	
	public static boolean isDesktop(){
		return Gdx.app.getType().equals(Application.ApplicationType.Desktop);
	}
	
	public static boolean isApplet(){
		return Gdx.app.getType().equals(Application.ApplicationType.Applet);
	}
	
	public static boolean isIOS(){
		return Gdx.app.getType().equals(Application.ApplicationType.iOS);
	}

}
