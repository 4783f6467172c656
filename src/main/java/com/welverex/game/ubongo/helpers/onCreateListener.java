/*
 * Two argument-free callbacks, onCreate and onUpdate, that an implementer supplies.
 */
package com.welverex.game.ubongo.helpers;

public interface onCreateListener {
	void onCreate();
	void onUpdate();
}
