/*
 * Writes messages to the libGDX application log under a fixed debug or error tag.
 */
package com.welverex.game.ubongo.helpers;

import com.badlogic.gdx.Gdx;

public class Log {
	public static final void D(String message){
		Gdx.app.log("TAG", message);
	}
	
	public static final void E(String message){
		Gdx.app.log("ERROR", message);
	}
}
