/*
 * Builds MainActivity under Robolectric on a landscape mdpi screen and runs the libGDX loop by
 * hand. start() feeds a mocked GL to the surface callbacks and draws one frame. Every later frame
 * first advances the shadow clock, so game time moves only when a test asks. Touch and key helpers
 * send real view events and then draw a frame so the game takes them in. start() must come first,
 * because every helper reads activity or graphics.
 */
package com.calrorix.game.ubongo;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.welverex.game.ubongo.UbongoGame;
import com.welverex.game.ubongo.screen.MainLevelScreen;
import com.welverex.game.ubongo.ui.ButtonLevel;
import com.welverex.game.ubongo.world.LevelScreenHelper;
import com.welverex.game.ubongo.world.PreferencesManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Starts MainActivity as a user does and drives the game with a no-op GL: frames 0.1 s apart,
 * touches in stage units (960x640 at density 1, y up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h640dp-land-mdpi")
public abstract class GameTestBase {
	/**
	 * stubOnly keeps no record of calls, which matters because every frame makes many GL calls.
	 */
	protected final GL10 gl = mock(GL10.class, withSettings().stubOnly());
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected AndroidGraphics graphics;

	@Before
	public void resetStatics() throws Exception {
		// The one sandbox keeps statics across tests; each test starts from a new install.
		Field instance = PreferencesManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Nulling the private singleton field makes the next getInstance build a new manager.
		instance.set(null, null);
		LevelScreenHelper.preLevelName = null;
		LevelScreenHelper.preLevelPosition = 0;
		// Every media source reports a 1000 ms length, which lets the game's music be prepared and
		// played on the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	protected MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// These are the calls a GL surface view makes, and they give the game a 960x640 surface.
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 960, 640);
		frame();
		return activity;
	}

	protected UbongoGame game() {
		return (UbongoGame) activity.getApplicationListener();
	}

	protected Screen screen() {
		return game().getScreen();
	}

	protected void frame() {
		frame(100);
	}

	protected void frame(long millis) {
		// The clock moves before the draw, so the frame that follows measures millis as its time
		// step; seconds() in the tests uses 1000 to step one second per frame.
		ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
		graphics.onDrawFrame(gl);
	}

	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// View y grows downward from the top of the 640-high surface, so stage y 145 becomes view
		// y 495.
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 640 - y, 0));
		// The frame lets the game handle the queued event before the next step.
		frame();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(centre.x, centre.y);
	}

	/** From the menu or the difficulty screen: the card of mode (0 easy, 1 medium, 2 hard), level n. */
	protected void enterLevel(int mode, int n) {
		if (!(screen() instanceof MainLevelScreen)) {
			// 480,145 leaves the menu for the difficulty screen, 897,318 is that screen's right
			// arrow, and 479,351 is the middle card.
			tap(480, 145);
		}
		for (int i = 0; i < mode; i++) {
			tap(897, 318);
			// Six frames pass between arrow taps so each slide can run before the next tap.
			frames(6);
		}
		tap(479, 351);
		tapLevel(n);
	}

	/** On the level list: the button of level n, counted across its pages. */
	protected ButtonLevel levelButton(int n) {
		Array<ButtonLevel> buttons = new Array<ButtonLevel>();
		// Buttons are gathered page by page in stage order, so n counts across pages. The input
		// processor must be a single Stage here, not a multiplexer.
		for (Actor page : ((Stage) Gdx.input.getInputProcessor()).getActors()) {
			if (page instanceof Table) {
				for (Actor b : ((Table) page).getChildren()) {
					if (b instanceof ButtonLevel) buttons.add((ButtonLevel) b);
				}
			}
		}
		// n is one-based, so level 1 is index 0.
		return buttons.get(n - 1);
	}

	protected void tapLevel(int n) {
		tap(levelButton(n));
	}

	protected static Object region(Drawable drawable) {
		return ((TextureRegionDrawable) drawable).getRegion();
	}

	/** Presses at (x, y), moves by (dx, dy) in three steps, lets go. */
	protected void drag(float x, float y, float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 3; i++) {
			// With dx -250, each of the three moves adds about 83 units.
			touch(MotionEvent.ACTION_MOVE, x + dx * i / 3, y + dy * i / 3);
		}
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	protected void key(int action) {
		// A frame follows so the game reads the key.
		graphics.getView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** Runs an activity step (pause, resume) while a GL thread keeps drawing, as the device does. */
	protected void lifecycle(Runnable step) throws InterruptedException {
		AtomicBoolean done = new AtomicBoolean();
		// Drawing goes on in another thread while step runs, because the backend's pause waits
		// until a frame has handled it.
		Thread glThread = new Thread(() -> {
			while (!done.get()) {
				graphics.onDrawFrame(gl);
			}
		});
		glThread.start();
		step.run();
		done.set(true);
		// join makes sure no frame is still running when the test goes back to checking state.
		glThread.join();
	}

	protected void idle() {
		// Runs work posted to the main thread, such as the dialogs and toasts the game shows
		// through the handler.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
