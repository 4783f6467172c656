/*
 * Exercises the menu inside the real activity: the settings toggles and their stored state across
 * a second start, the back key and exit dialog, the store, share and link buttons with intents
 * that resolve or fail, and the game's gold and pause and resume handling. 63,64 opens and closes
 * the settings, 63,147 and 63,230 are store and share, and 895,64, 895,147 and 895,230 are the
 * three link buttons on the right.
 */
package com.welverex.game.ubongo.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;

import com.badlogic.gdx.audio.Music;
import com.calrorix.game.ubongo.GameTestBase;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.world.SettingsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MenuScreenTest extends GameTestBase {

	private MenuScreen menu() {
		return (MenuScreen) screen();
	}

	@Test
	public void settingsSlideTheTogglesWhichSwitchAndStoreAudioAcrossStarts() {
		start();
		Music music = Assets.instance.assetMusic.music_menu;
		tap(63, 64);
		frames(10);
		assertTrue(menu().music.isVisible() && menu().sound.isVisible());
		// Open, each toggle sits 100 units right of its closed x, and music is at 29 when closed.
		assertEquals(129, menu().music.getX(), 0.01);
		assertEquals(229, menu().sound.getX(), 0.01);

		tap(menu().music);
		// Turning music off stops the menu track at once and swaps its up art to the inactive
		// texture.
		assertFalse(music.isPlaying());
		assertSame(Assets.instance.textureRegion.btn_music_inactive_nor, region(menu().music.getStyle().up));
		tap(menu().sound);
		assertFalse(SettingsManager.isSoundOn);
		assertSame(Assets.instance.textureRegion.btn_sound_inactive_nor, region(menu().sound.getStyle().up));

		tap(63, 64);
		frames(10);
		assertFalse(menu().music.isVisible() || menu().sound.isVisible());
		assertEquals(29, menu().music.getX(), 0.01);

		// A later start brings back what was stored instead of the first-launch defaults.
		start();
		// The second activity, started within the same test, reads back what the taps stored.
		assertFalse(SettingsManager.isMusicOn() || SettingsManager.isSoundOn());
		assertFalse(Assets.instance.assetMusic.music_menu.isPlaying());
		assertSame(Assets.instance.textureRegion.btn_music_inactive_nor, region(menu().music.getStyle().up));
		tap(63, 64);
		frames(10);
		tap(menu().music);
		assertTrue(Assets.instance.assetMusic.music_menu.isPlaying());
		assertTrue(SettingsManager.isMusicOn());

		// 480,145 still leaves the menu for the difficulty screen.
		tap(480, 145);
		assertTrue(screen() instanceof MainLevelScreen);
	}

	@Test
	public void heldBackKeyOpensOneExitDialogAfterTheFirstSecond() {
		start();
		// Pressed right after the start, the key opens no dialog, because the menu ignores it
		// during its first second.
		key(KeyEvent.ACTION_DOWN);
		key(KeyEvent.ACTION_UP);
		idle();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());

		// After ten frames, one second, holding the key for five frames still opens just one
		// dialog.
		frames(10);
		key(KeyEvent.ACTION_DOWN);
		frames(5);
		key(KeyEvent.ACTION_UP);
		idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// No closes the dialog and leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing() || activity.isFinishing());

		frames(10);
		key(KeyEvent.ACTION_DOWN);
		key(KeyEvent.ACTION_UP);
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void linksOpenTheStoreShareAndPagesOrToast() {
		start();
		tap(63, 147);
		// With nothing able to handle the store link, the tap starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.calrorix.game.ubongo"));
		// Once a resolver is registered for that exact intent, the same tap launches it; only its
		// data is compared.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, resolver());
		tap(63, 147);
		assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());

		tap(63, 230);
		// Share goes through a chooser that wraps an intent carrying subject and text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Ubongo", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("awesome game"));

		// Without their apps installed, the first and third link buttons show a toast instead.
		tap(895, 64);
		idle();
		assertEquals("Facebook app does not exist!", ShadowToast.getTextOfLatestToast());
		tap(895, 230);
		idle();
		assertEquals("Google Plus app does not exist!", ShadowToast.getTextOfLatestToast());

		Intent twitter = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("twitter://user?screen_name=ExampleUser"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(twitter, resolver());
		// The log is cleared so the count below holds only this tap's Mvad entries, and the tap at
		// 40,450 adds one more.
		ShadowLog.clear();
		tap(895, 147);
		assertEquals(twitter.getData(), shadowOf(activity).getNextStartedActivity().getData());
		assertEquals(1, ShadowLog.getLogsForTag("Mvad").size());

		tap(40, 450);
		assertEquals(2, ShadowLog.getLogsForTag("Mvad").size());
	}

	/**
	 * An activity info with a package and a class name is enough for the shadow package manager to
	 * resolve the intent.
	 */
	private static ResolveInfo resolver() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.example.viewer";
		info.activityInfo.name = "Viewer";
		return info;
	}

	@Test
	public void addGoldsAndAppPauseResume() throws Exception {
		start();
		// Gold adds up across calls and is stored: 50 + 25 gives 75.
		game().addGolds(50);
		game().addGolds(25);
		assertEquals(75, com.welverex.game.ubongo.world.PreferencesManager.getInstance().getCurrentGold());
		Music music = Assets.instance.assetMusic.music_menu;
		// Pausing needs the drawing thread of lifecycle, and the menu music stops with the app.
		lifecycle(() -> controller.pause());
		assertFalse(music.isPlaying());
		controller.resume();
		// One frame after resume lets the game start the music again.
		frame();
		assertTrue(music.isPlaying());
		assertNotNull(menu());
	}
}
