/*
 * Drives the running game through a few public calls and checks what they leave behind: a screen's
 * progress bar and the looping menu music after five frames, the life count that LifeManager
 * stores, the exit dialog's buttons, the level sizes per mode, the starting levels after
 * LevelManager.init, and how often isShowAds answers true.
 */
package com.welverex.game.ubongo.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.calrorix.game.ubongo.GameTestBase;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.helpers.DialogHelper;
import com.welverex.game.ubongo.world.LevelManager;
import com.welverex.game.ubongo.world.LifeManager;
import com.welverex.game.ubongo.world.PreferencesManager;

import org.junit.Test;

public class PublicCallsTest extends GameTestBase {

	@Test
	public void testScreenLifeAndExitWindowWorkWhenCalled() {
		start();
		TestScreen test = new TestScreen();
		game().setScreen(test);
		frames(5);
		assertEquals(5, test.progressBar.getValue(), 0);
		assertTrue(Assets.instance.assetMusic.music_menu.isLooping());

		LifeManager.getInstance().initLife();
		// initLife must leave 5 under the key "LifeManager" in the "Ubongo" preferences.
		assertEquals(5, Gdx.app.getPreferences("Ubongo").getInteger("LifeManager"));

		DialogHelper dialogs = new DialogHelper(null);
		dialogs.showExitDialog();
		int buttons = 0;
		// The exit dialog is expected as the first actor, a Window whose direct children include
		// exactly two Buttons.
		for (Actor actor : ((Window) dialogs.getActors().get(0)).getChildren()) {
			buttons += actor instanceof Button ? 1 : 0;
		}
		assertEquals(2, buttons);
	}

	@Test
	public void levelSizesInitAndAdEveryThirdResult() {
		start();
		assertEquals(40, LevelManager.getLevelSize(LevelManager.LEVEL_NOR));
		assertEquals(40, LevelManager.getLevelSize(LevelManager.LEVEL_MED));
		assertEquals(20, LevelManager.getLevelSize(LevelManager.LEVEL_HARD));
		// An equal but distinct String gives -1, so the size lookup has to match the constant
		// itself, not its text.
		assertEquals(-1, LevelManager.getLevelSize(new String("LEVEL_NOR")));

		PreferencesManager preferences = PreferencesManager.getInstance();
		preferences.storeLevel(LevelManager.LEVEL_MED, 17);
		preferences.storeLevel(LevelManager.LEVEL_HARD, 0);
		LevelManager.init();
		// A stored 17 survives init, while a stored 0 and an unset level both come back as 5.
		assertEquals(5, preferences.getCurrentLevel(LevelManager.LEVEL_NOR));
		assertEquals(17, preferences.getCurrentLevel(LevelManager.LEVEL_MED));
		assertEquals(5, preferences.getCurrentLevel(LevelManager.LEVEL_HARD));

		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			shown.append(preferences.isShowAds() ? 'y' : 'n');
		}
		// Each call moves the answer on: of six calls only the third and sixth are true.
		assertEquals("nnynny", shown.toString());
	}
}
