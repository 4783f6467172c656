/*
 * Checks what a first start leaves behind: the menu is the screen, each of the three modes has
 * level 5 as its current level, music and sound are on, and the menu music is playing.
 */
package com.calrorix.game.ubongo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.screen.MenuScreen;
import com.welverex.game.ubongo.world.LevelManager;
import com.welverex.game.ubongo.world.PreferencesManager;
import com.welverex.game.ubongo.world.SettingsManager;

import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void firstLaunchOpensLevelsTurnsAudioOnAndShowsMenu() {
		start();
		assertTrue(screen() instanceof MenuScreen);
		// These levels are read from a manager that GameTestBase resets before each test.
		assertEquals(5, PreferencesManager.getInstance().getCurrentLevel(LevelManager.LEVEL_NOR));
		assertEquals(5, PreferencesManager.getInstance().getCurrentLevel(LevelManager.LEVEL_MED));
		assertEquals(5, PreferencesManager.getInstance().getCurrentLevel(LevelManager.LEVEL_HARD));
		assertTrue(SettingsManager.isMusicOn() && SettingsManager.isSoundOn());
		assertTrue(Assets.instance.assetMusic.music_menu.isPlaying());
	}
}
