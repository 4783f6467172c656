/*
 * Keeps the music and sound switches in static fields that the game reads, and writes every change
 * straight to the preferences with an immediate flush, so a later start can bring it back through
 * setSettings. Vibration and the first-launch flag live only in the preferences. A key that was
 * never stored reads back as false.
 */
package com.welverex.game.ubongo.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Music, sound and vibration settings, stored in the "Ubongo" preferences. The fields hold the
 * values in use; setSettings loads the stored ones into them.
 */
public class SettingsManager {
	private static final String MUSIC = "MUSIC";
	private static final String SOUND = "SOUND";
	private static final String VIBRATION = "VIBRATION";
	private static final String FIRSTLAUNCHDONE = "FIRSTLAUNCHDONE";

	public static boolean isMusicOn = true;
	public static boolean isSoundOn = true;

	private static Preferences preferences() {
		return Gdx.app.getPreferences("Ubongo");
	}

	private static void store(String key, boolean value) {
		Preferences preferences = preferences();
		preferences.putBoolean(key, value);
		preferences.flush();
	}

	public static boolean isMusicOn() {
		return isMusicOn;
	}

	public static boolean isSoundOn() {
		return isSoundOn;
	}

	public static void setMusic(boolean on) {
		isMusicOn = on;
		store(MUSIC, on);
	}

	public static void setSound(boolean on) {
		isSoundOn = on;
		store(SOUND, on);
	}

	public static void setVibration(boolean on) {
		store(VIBRATION, on);
	}

	public static boolean isFirstLaunchDone() {
		return preferences().getBoolean(FIRSTLAUNCHDONE);
	}

	public static void setFirstLaunchDone(boolean done) {
		store(FIRSTLAUNCHDONE, done);
	}

	/**
	 * Needs Gdx.app to exist, and it replaces the true defaults of both fields with the stored
	 * values.
	 */
	public static void setSettings() {
		isMusicOn = preferences().getBoolean(MUSIC);
		isSoundOn = preferences().getBoolean(SOUND);
	}
}
