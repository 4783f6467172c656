/*
 * Plays sounds and music through libGDX only while the matching SettingsManager switch is on;
 * pausing or resuming music also writes the music switch, so after a pause later playMusic calls
 * stay silent.
 */
package com.welverex.game.ubongo.world;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioManager {
	public static AudioManager Instance = new AudioManager();

	public void playSound(Sound sound, float volume) {
		if (SettingsManager.isSoundOn())
			sound.play(volume);
	}

	public void playMusic(Music music, boolean isLooping, float volume) {
		if (SettingsManager.isMusicOn()) {
			music.setLooping(isLooping);
			music.setVolume(volume);
			music.play();
		}
	}
	public void pauseMusic(Music music){
		music.pause();
		SettingsManager.setMusic(false);
	} 
	public void continueMusic(Music music){
		music.play();
		SettingsManager.setMusic(true);
	}

}
