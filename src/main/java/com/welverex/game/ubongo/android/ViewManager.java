/*
 * A single hook that lets shared code ask the platform to show toast text.
 */
package com.welverex.game.ubongo.android;

public interface ViewManager {
	public void showToast(String content);
}
