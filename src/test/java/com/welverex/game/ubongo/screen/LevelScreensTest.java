/*
 * Drives the difficulty screen and the level lists with real taps. 32,318 and 897,318 are the left
 * and right arrows, 479,351 is the middle card, and 62,56 is the back button. One test walks the
 * cards and the way back. The other stores progress first, then checks lock art, stars, paging,
 * and which page comes back after a level.
 */
package com.welverex.game.ubongo.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.calrorix.game.ubongo.GameTestBase;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.world.LevelManager;
import com.welverex.game.ubongo.world.PreferencesManager;

import org.junit.Test;

public class LevelScreensTest extends GameTestBase {

	private MainLevelScreen modes() {
		return (MainLevelScreen) screen();
	}

	private Array<Table> pages() {
		Array<Table> pages = new Array<Table>();
		for (Actor actor : ((SubLevelScreen) screen()).stage.getActors()) {
			// An exact class match keeps out Table subclasses such as the level buttons, so only
			// the page tables are counted.
			if (actor.getClass() == Table.class) {
				pages.add((Table) actor);
			}
		}
		return pages;
	}

	private void arrow(float x, int times) {
		for (int i = 0; i < times; i++) {
			// Ten frames let each slide finish before the next tap or check.
			tap(x, 318);
			frames(10);
		}
	}

	@Test
	public void arrowsSlideTheCardsWithinTheEndsAndCardsOpenTheirLists() {
		start();
		tap(480, 145);
		arrow(32, 1);
		// A left tap on the first card does nothing, so easy stays at 308.
		assertEquals(308, modes().easy.getX(), 0.01);
		arrow(897, 3);
		assertEquals(308, modes().hard.getX(), 0.01);
		// The three right taps stop at hard, two cards on, and the extra tap is ignored; each card
		// step is 423 units, which puts easy at 308 - 846.
		assertEquals(308 - 846, modes().easy.getX(), 0.01);
		tap(479, 351);
		assertEquals(LevelManager.LEVEL_HARD, ((SubLevelScreen) screen()).levelName);
		assertEquals(2, pages().size);

		// Back from a list shows the cards from easy again, so one right tap reaches medium.
		tap(62, 56);
		arrow(897, 1);
		tap(479, 351);
		assertEquals(LevelManager.LEVEL_MED, ((SubLevelScreen) screen()).levelName);
		tap(62, 56);
		assertTrue(screen() instanceof MainLevelScreen);
		tap(479, 351);
		assertEquals(LevelManager.LEVEL_NOR, ((SubLevelScreen) screen()).levelName);
		tap(62, 56);
		// The first back goes from the list to the difficulty screen, the second from there to the
		// menu.
		tap(62, 56);
		assertTrue(screen() instanceof MenuScreen);

		// The back key is read on every frame of the difficulty screen, not only when it opens.
		tap(480, 145);
		frames(5);
		key(KeyEvent.ACTION_DOWN);
		key(KeyEvent.ACTION_UP);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void levelListShowsOpenAndLockedLevelsPagesAndRemembersThePage() {
		start();
		// Level 12 is stored as open, and level 11 (index 10) has 2 stars, before the list is
		// built.
		PreferencesManager.getInstance().storeLevel(LevelManager.LEVEL_NOR, 12);
		PreferencesManager.getInstance().storeLevelStarNum(LevelManager.LEVEL_NOR, 10, 2);
		tap(480, 145);
		tap(479, 351);
		assertEquals(4, pages().size);
		assertSame(Assets.instance.textureRegion.level_bg_active, region(levelButton(12).getStyle().up));
		assertSame(Assets.instance.textureRegion.level_bg_inactive, region(levelButton(13).getStyle().up));
		// Child 1 of a button is its star table, below the number label.
		Array<Actor> stars = ((Table) levelButton(11).getChildren().get(1)).getChildren();
		assertSame(Assets.instance.textureRegion.start_sel, region(((Image) stars.get(1)).getDrawable()));
		assertSame(Assets.instance.textureRegion.start_nor, region(((Image) stars.get(2)).getDrawable()));

		arrow(897, 5);
		// Five right taps stop at the last page, three pages on, each page 858 units wide.
		assertEquals(102 - 3 * 858, pages().get(0).getX(), 0.01);
		arrow(32, 2);
		assertEquals(102 - 858, pages().get(0).getX(), 0.01);
		// Tapping a locked level keeps the list open.
		tap(levelButton(13));
		assertTrue(screen() instanceof SubLevelScreen);
		tap(levelButton(11));
		GameScreen game = (GameScreen) screen();
		assertEquals("LEVEL_NOR_11", game.levelMap + "_" + game.num);

		// Pause, then the dialog's button at 581,300 goes back to the list, which opens on the
		// page the level was picked from.
		tap(59, 578);
		tap(581, 300);
		frames(10);
		assertEquals(102 - 858, pages().get(0).getX(), 0.01);

		// Another list starts on its first page, and its arrows still page it.
		tap(62, 56);
		// Two right taps from easy reach hard, and one right tap on its list turns one page.
		arrow(897, 2);
		tap(479, 351);
		arrow(897, 1);
		assertEquals(102 - 858, pages().get(0).getX(), 0.01);

		// A page turned on the medium list is not restored on the hard list a level was played from.
		arrow(32, 1);
		tapLevel(1);
		tap(59, 578);
		tap(581, 300);
		tap(62, 56);
		arrow(897, 1);
		tap(479, 351);
		arrow(897, 3);
		tap(62, 56);
		arrow(897, 2);
		tap(479, 351);
		frames(10);
		// 102 is the first page's x.
		assertEquals(102, pages().get(0).getX(), 0.01);
	}
}
