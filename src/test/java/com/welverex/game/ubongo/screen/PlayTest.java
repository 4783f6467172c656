/*
 * Plays levels through the real activity and checks the game screen's board, HUD, dialogs, scoring
 * and stored progress. Board cells are 64 units, so board() lists each piece by its class name
 * without Shape, its cells as column,row, and a star on the selected one. HUD points are fixed:
 * 142,72 rotates, 279,72 flips, 784,70 checks, 59,578 pauses, 895,386 is the time prop, 895,286
 * the piece-removing prop, and 818,604 the plus button. Time is the text bar's value, which grows
 * one second per 1000 ms frame.
 */
package com.welverex.game.ubongo.screen;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calrorix.game.ubongo.GameTestBase;
import com.welverex.game.ubongo.android.ADManager;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.helpers.RotationUtil;
import com.welverex.game.ubongo.ui.TextProgressBar;
import com.welverex.game.ubongo.ui.gamecell.*;
import com.welverex.game.ubongo.world.PreferencesManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Levels opened from the level list of MainActivity; NOR_4 is solved by two drags, no turning. */
public class PlayTest extends GameTestBase {
	static final String NOR = "LEVEL_NOR", MED = "LEVEL_MED";
	GameScreen gs;

	void open(int mode, int n) {
		enterLevel(mode, n);
		gs = (GameScreen) screen();
	}

	static PreferencesManager pm() {
		return PreferencesManager.getInstance();
	}

	Stage hud() {
		// The first processor of the game screen's multiplexer is the HUD stage.
		return (Stage) gs.multiplexer.getProcessors().get(0);
	}

	<T> T hud(Class<T> type) {
		// Returns the first HUD actor of that type, or null, so with several labels this is the
		// first one added.
		for (Actor a : hud().getActors()) if (type.isInstance(a)) return type.cast(a);
		return null;
	}

	int time() {
		return (int) hud(TextProgressBar.class).getValue();
	}

	String board() {
		StringBuilder b = new StringBuilder();
		for (Actor a : gs.shapeRender.getActors()) {
			if (!(a instanceof BaseShape)) continue;
			b.append(a.getClass().getSimpleName().replace("Shape", ""));
			// Integer division by 64 turns each cell's x and y into column and row.
			for (Actor c : ((BaseShape) a).children) b.append(" " + (int) c.getX() / 64 + "," + (int) c.getY() / 64);
			b.append(((BaseShape) a).isClick ? "*|" : "|");
		}
		return b.toString();
	}

	/** Drags the piece cell (x, y) by (dx, dy) cells. */
	void move(int x, int y, int dx, int dy) {
		// Adding 32 aims at the cell centre: cell 5,7 is pressed at 352,480.
		drag(x * 64 + 32, y * 64 + 32, dx * 64, dy * 64);
	}

	void solveNor4() {
		// The Line3 goes from 5,7 to 1,2 and the Line2 from 11,3 to 2,3, which covers the five
		// target cells 1,2 2,2 3,2 2,3 3,3, and then check is tapped.
		move(5, 7, -4, -5);
		move(11, 3, -9, 0);
		tap(784, 70);
	}

	void seconds(int n) {
		// Each 1000 ms frame adds one second to the bar.
		for (int i = 0; i < n; i++) frame(1000);
	}

	String toast() {
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	long ads() {
		// Only interstitial lines under the Mvad tag are counted.
		return ShadowLog.getLogsForTag("Mvad").stream().filter(l -> l.msg.startsWith("interstitial")).count();
	}

	/** The score art and gold of the success dialog. */
	String success() {
		// The success dialog is the last actor of the dialog stage. Its first image, before any
		// label, gives the score art's atlas name, and each label's text is added after it.
		Window w = (Window) gs.dialogHelper.getActors().peek();
		String s = "";
		for (Actor a : w.getChildren()) {
			if (a instanceof Label) s += " " + ((Label) a).getText();
			else if (a instanceof Image && s.isEmpty()) s = ((AtlasRegion) ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion()).name;
		}
		return s;
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField sees only the object's own class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void boardComesFromTheMapAndHudShowsBarGoldAndButtons() throws Exception {
		start();
		pm().addGold(7);
		open(0, 4);
		assertEquals("LEVEL_NOR_4", gs.levelMap + "_" + gs.num);
		// Pieces start where the level map puts them, off the target.
		assertEquals("Line3 5,7 6,7 7,7|Line2 11,3 12,3|", board());
		// vArray holds the target cells in board units, the five cells the solve covers.
		assertEquals("[[64.0:128.0], [128.0:128.0], [128.0:192.0], [192.0:128.0], [192.0:192.0]]",
				field(gs.shapeRender.background, "vArray").toString());
		TextProgressBar bar = hud(TextProgressBar.class);
		// The bar sits at 170,580 on the HUD stage.
		assertEquals(170, bar.getX(), 0);
		assertEquals(580, bar.getY(), 0);
		assertEquals("7", hud(Label.class).getText().toString());
		// Each of these points must hit a button: rotate, flip, check, pause, the time prop and
		// plus.
		for (int[] b : new int[][] { { 142, 72 }, { 279, 72 }, { 784, 70 }, { 59, 578 }, { 895, 386 }, { 818, 604 } })
			assertTrue(hud().hit(b[0], b[1], true) instanceof Button);
		// 895,286, which removes a piece in the medium level below, hits no button in this level.
		assertFalse(hud().hit(895, 286, true) instanceof Button);
	}

	@Test
	public void dragMovesSnapsSelectsAndReturnsPiecesDroppedOffTheBoard() {
		start();
		open(0, 4);
		// The drag ends at 102,170 in cell 1,2, so the piece snaps there by the cell it was
		// grabbed at and becomes selected.
		drag(352, 480, -250, -310);
		assertEquals("Line3 1,2 2,2 3,2*|Line2 11,3 12,3|", board());
		// 736,224 is cell 11,3; moving by -560,40 ends at 176,264 in cell 2,4, and the moved piece
		// takes the selection.
		drag(736, 224, -560, 40);
		assertEquals("Line3 1,2 2,2 3,2|Line2 2,4 3,4*|", board());
		// A tap on a placed piece selects it again without moving it.
		tap(96, 160);
		assertEquals("Line3 1,2 2,2 3,2*|Line2 2,4 3,4|", board());
		// Both drops end off the board, at x -4 and then at y -12, so each piece goes back to
		// where its drag began, and the last one dragged is selected.
		drag(96, 160, -100, 0);
		drag(160, 288, 0, -300);
		assertEquals("Line3 1,2 2,2 3,2|Line2 2,4 3,4*|", board());
		// Whole-cell moves keep the shape: 1,2 moved by 5,1 gives 6,3.
		move(1, 2, 5, 1);
		assertEquals("Line3 6,3 7,3 8,3*|Line2 2,4 3,4|", board());
	}

	@Test
	public void dragByWholeCellsAfterRotateKeepsThePieceWholeOnTheGrid() {
		start();
		open(0, 5);
		// 416,160 is cell 6,2 of the first Line3, and rotating stands it up as a column at 7,1 to
		// 7,3.
		tap(416, 160);
		tap(142, 72);
		assertEquals("Line3 7,1 7,2 7,3*|Line3 9,5 10,5 11,5|", board());
		// One large move takes the grabbed cell 7,1 by -7,+3 cells, so the column lands at 0,4 to
		// 0,6 exactly on the grid lines.
		touch(MotionEvent.ACTION_DOWN, 480, 96);
		touch(MotionEvent.ACTION_MOVE, 32, 288);
		touch(MotionEvent.ACTION_UP, 32, 288);
		assertEquals("[[0.0:256.0], [0.0:320.0], [0.0:384.0], [576.0:320.0], [640.0:320.0], [704.0:320.0]]",
				gs.shapeRender.getAllCellPosition().toString());
		// 672,352 is cell 10,5, which selects the second Line3 so it can be rotated before it is
		// moved.
		tap(640 + 32, 320 + 32);
		tap(142, 72);
		move(10, 4, -9, 0);
		tap(784, 70);
		assertEquals(GameScreen.GameState.SUCCESS, gs.gameState);
	}

	@Test
	public void rotateAndFlipTurnOnlyTheSelectedPiece() {
		start();
		open(1, 1);
		String start = board();
		// With nothing selected, rotate and flip change nothing.
		tap(142, 72);
		tap(279, 72);
		assertEquals(start, board());
		// 8,5 is a cell of the L3; rotate and then flip turn it in place while the other pieces
		// stay.
		tap(8 * 64 + 32, 5 * 64 + 32);
		tap(142, 72);
		assertEquals("L3 9,5 9,6 8,5*|E4 5,3 6,3 7,3 6,4|Line3 10,4 11,4 12,4|", board());
		tap(279, 72);
		assertEquals("L3 9,7 9,6 8,7*|E4 5,3 6,3 7,3 6,4|Line3 10,4 11,4 12,4|", board());
		// Selecting the Line3 moves the selection; flip leaves a line as it is, and rotate stands
		// it up on its middle cell 11,4.
		tap(10 * 64 + 32, 4 * 64 + 32);
		tap(279, 72);
		tap(142, 72);
		assertEquals("L3 9,7 9,6 8,7|E4 5,3 6,3 7,3 6,4|Line3 11,3 11,4 11,5*|", board());
	}

	@Test
	public void checkWinsOnlyWithTheTargetCovered() {
		start();
		open(0, 4);
		// Check with nothing placed, and again with only the Line3 placed, leaves the state at
		// PLAY.
		tap(784, 70);
		move(5, 7, -4, -5);
		tap(784, 70);
		assertEquals(GameScreen.GameState.PLAY, gs.gameState);
		move(11, 3, -9, 0);
		tap(784, 70);
		assertEquals(GameScreen.GameState.SUCCESS, gs.gameState);
	}

	@Test
	public void winShowsStarsAndGoldOpensNextKeepsBestAsksAdEveryThirdAndItsButtonsWork() {
		start();
		// Level 4 is stored as open, so winning it opens level 5.
		pm().storeLevel(NOR, 4);
		open(0, 4);
		solveNor4();
		// A quick first win earns three stars' art and 30 gold, 10 for each star above a stored
		// best of none.
		assertEquals("score_good 30", success());
		assertEquals(30, pm().getCurrentGold());
		assertEquals(5, pm().getCurrentLevel(NOR));
		// Stars are stored by zero-based index, so level 4's stars are at index 3.
		assertEquals(3, pm().getLevelStarNum(NOR, 3));
		// 484,176 replays the same level as a new screen.
		tap(484, 176);
		GameScreen first = gs;
		gs = (GameScreen) screen();
		assertNotSame(first, gs);
		assertEquals(4, gs.num);
		// 25 of 60 seconds is past the first third of 20, so the replay earns two stars and no
		// gold, and the stored three stars stay.
		seconds(25);
		solveNor4();
		assertEquals("score_normal 0", success());
		assertEquals(3, pm().getLevelStarNum(NOR, 3));
		assertEquals(0, ads());
		// 383,176 goes back to the level list.
		tap(383, 176);
		assertTrue(screen() instanceof SubLevelScreen);
		tapLevel(4);
		gs = (GameScreen) screen();
		// 45 seconds is past two thirds (40), giving one star and score_bad; this third win is the
		// one that shows an interstitial.
		seconds(45);
		solveNor4();
		assertEquals("score_bad 0", success());
		assertEquals(1, ads());
		// 586,176 opens the next level.
		tap(586, 176);
		assertEquals("LEVEL_NOR_5", ((GameScreen) screen()).levelMap + "_" + ((GameScreen) screen()).num);
	}

	@Test
	public void barFillsToTheModesLimitThenFailDialogRestartsOrGoesBack() {
		start();
		open(0, 1);
		// The state turns FAIL on the second the bar reaches easy mode's 60.
		seconds(59);
		assertEquals(59, time());
		assertEquals(GameScreen.GameState.PLAY, gs.gameState);
		seconds(1);
		assertEquals(GameScreen.GameState.FAIL, gs.gameState);
		// 413,300 restarts as a new screen with the clock at zero, and 544,300 goes back to the
		// list.
		tap(413, 300);
		assertNotSame(gs, screen());
		gs = (GameScreen) screen();
		assertEquals(0, time());
		seconds(60);
		tap(544, 300);
		assertTrue(screen() instanceof SubLevelScreen);
		for (int mode = 1; mode <= 2; mode++) {
			tap(62, 56);
			open(mode, 1);
			// Medium allows 120 seconds and hard 200.
			seconds(mode == 1 ? 119 : 199);
			assertEquals(GameScreen.GameState.PLAY, gs.gameState);
			seconds(1);
			assertEquals(GameScreen.GameState.FAIL, gs.gameState);
			tap(544, 300);
		}
	}

	@Test
	public void pauseStopsTheClockResumeRestartBackAndTheBackKey() throws Exception {
		start();
		open(0, 4);
		seconds(3);
		// Pausing at 3 seconds freezes the clock and blocks drags, so the Line3 stays where it is.
		tap(59, 578);
		seconds(5);
		assertEquals(3, time());
		move(5, 7, 0, -2);
		assertEquals("Line3 5,7 6,7 7,7|Line2 11,3 12,3|", board());
		// 381,300 on the pause dialog resumes play.
		tap(381, 300);
		assertEquals(GameScreen.GameState.PLAY, gs.gameState);
		int t = time();
		seconds(2);
		assertEquals(t + 2, time());
		move(5, 7, 0, -2);
		assertEquals("Line3 5,5 6,5 7,5*|Line2 11,3 12,3|", board());
		// Pausing the app during play puts the game in PAUSE, and resuming the app leaves it
		// there, so the clock stays at t + 2.
		lifecycle(controller::pause);
		assertEquals(GameScreen.GameState.PAUSE, gs.gameState);
		lifecycle(controller::resume);
		seconds(3);
		assertEquals(t + 2, time());
		// 481,300 on the pause dialog restarts the level as a new screen.
		tap(481, 300);
		assertNotSame(gs, screen());
		gs = (GameScreen) screen();
		assertEquals(4, gs.num);
		tap(59, 578);
		tap(581, 300);
		assertTrue(screen() instanceof SubLevelScreen);
		tapLevel(4);
		// Holding back for five frames in a level returns to its list.
		key(KeyEvent.ACTION_DOWN);
		frames(5);
		key(KeyEvent.ACTION_UP);
		assertEquals(NOR, ((SubLevelScreen) screen()).levelName);
	}

	@Test
	public void propsSpendGoldOrToastAndPlusOpensTheOfferWall() {
		start();
		open(1, 4);
		String full = board();
		assertTrue(full.contains("E5"));
		// Without gold, both props show a toast, in English or Chinese by locale, and the board
		// stays as it was.
		tap(895, 286);
		frames(2);
		assertEquals("Sorry ! Do not have enough gold COINS!", toast());
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.CHINESE);
		try {
			tap(895, 386);
			frames(2);
			assertEquals("金币不足！", toast());
		} finally {
			Locale.setDefault(locale);
		}
		assertEquals(full, board());
		pm().addGold(400);
		frames(3);
		assertEquals("3", hud(Label.class).getText().toString());
		seconds(5);
		// The time prop takes 60 seconds off the clock but not below zero: 5 becomes 0, and 70
		// becomes 10.
		tap(895, 386);
		frames(2);
		assertEquals(0, time());
		seconds(70);
		tap(895, 386);
		frames(2);
		assertEquals(10, time());
		// The removing prop takes away the E5, the last piece, keeps the others in order, and
		// spends the last of the gold.
		tap(895, 286);
		frames(2);
		assertEquals(0, pm().getCurrentGold());
		assertFalse(board().contains("E5"));
		assertTrue(full.startsWith(board()));
		frames(400);
		assertEquals("0", hud(Label.class).getText().toString());
		// A Mockito spy in place of the ad manager lets the plus button's offer-wall call be
		// verified.
		ADManager ads = spy(game().androidObject.adManager);
		game().androidObject.adManager = ads;
		tap(818, 604);
		frames(2);
		verify(ads).showTapJoyOfferWalls();
	}

	void openDirect(String mode, int n) {
		// Starts a level directly, without going through the menus.
		game().startGameScreen(mode, n, mode);
		gs = (GameScreen) screen();
	}

	@Test
	public void goldPaysTenPerStarAboveTheBestAndStarsFollowThirdsOfTheBar() {
		start();
		open(0, 1);
		TextProgressBar bar = hud(TextProgressBar.class);
		// Each row is seconds used, stored best stars, expected stars and gold gained. 20 of 60 is
		// the last second of the first third, so it earns 3 stars. Gold is 10 for each star above
		// the best, and nothing when at or below it.
		for (int[] c : new int[][] { { 20, 0, 3, 30 }, { 20, 1, 3, 20 }, { 20, 2, 3, 10 }, { 20, 3, 3, 0 },
				{ 21, 0, 2, 20 }, { 40, 1, 2, 10 }, { 40, 2, 2, 0 }, { 21, 3, 2, 0 }, { 41, 0, 1, 10 }, { 59, 1, 1, 0 } }) {
			// Index 0 is level 1.
			pm().storeLevelStarNum(NOR, 0, c[1]);
			bar.setValue(c[0]);
			int gold = pm().getCurrentGold();
			// Calling GameSuccess directly scores the bar's current value without playing.
			gs.GameSuccess();
			assertEquals(c[2], gs.uiManager.getStarNum());
			assertEquals(c[3], pm().getCurrentGold() - gold);
		}
		Label.LabelStyle style = new Label.LabelStyle(Assets.instance.assetFonts.scoreFont, Color.WHITE);
		// Rows are limit, value and stars: a third of 120 is 40 and a third of 200 is 66.67, so 66
		// earns 3 and 67 earns 2.
		for (int[] c : new int[][] { { 120, 40, 3 }, { 120, 41, 2 }, { 120, 80, 2 }, { 120, 81, 1 }, { 200, 66, 3 },
				{ 200, 67, 2 }, { 200, 133, 2 }, { 200, 134, 1 } }) {
			// A null bar style is enough, since this bar is never drawn.
			bar = new TextProgressBar(0, c[0], 1, false, null, style);
			bar.setValue(c[1]);
			assertEquals(c[2], bar.getStarNum());
		}
	}

	@Test
	public void progressOnlyMovesForwardBestStarsStayAndLevel40Toasts() {
		start();
		pm().storeLevel(NOR, 7);
		// level, seconds used, then the open level and the level's best stars afterwards
		for (int[] c : new int[][] { { 3, 30, 7, 2 }, { 3, 5, 7, 3 }, { 3, 45, 7, 3 }, { 7, 5, 8, 3 } }) {
			// Replaying level 3 never lowers the open level 7 or the best stars, and winning level
			// 7 opens 8.
			openDirect(NOR, c[0]);
			hud(TextProgressBar.class).setValue(c[1]);
			gs.GameSuccess();
			assertEquals(c[2], pm().getCurrentLevel(NOR));
			assertEquals(c[3], pm().getLevelStarNum(NOR, c[0] - 1));
		}
		// Level 40 is the mode's last, so winning it shows a toast and the open level stays 40.
		pm().storeLevel(MED, 40);
		openDirect(MED, 40);
		gs.GameSuccess();
		assertEquals("此难度通关！恭喜你可以玩下个难度！", toast());
		assertEquals(40, pm().getCurrentLevel(MED));
		// There is no level 41: Next goes back to the level list.
		frames(10);
		tap(586, 176);
		assertTrue(screen() instanceof SubLevelScreen);
	}

	@Test
	public void deleteGoldRefusesAShortBalanceAndTakesAnExactOne() {
		start();
		pm().addGold(99);
		// Asking for 100 from 99 is refused and leaves the balance as it was.
		assertFalse(pm().deleteGold(100));
		assertEquals(99, pm().getCurrentGold());
		pm().addGold(1);
		assertTrue(pm().deleteGold(100));
		assertEquals(0, pm().getCurrentGold());
	}

	static List<int[]> cells(BaseShape s) {
		List<int[]> p = new ArrayList<int[]>();
		for (Actor c : s.children) {
			// Every cell must sit on a multiple of 64 after any turn or flip.
			assertTrue(c.getX() % 64 == 0 && c.getY() % 64 == 0);
			p.add(new int[] { (int) c.getX() / 64, (int) c.getY() / 64 });
		}
		return p;
	}

	/** The cells moved to start at 0,0, after a quarter turn (r) or a mirror (f) if asked. */
	static String form(List<int[]> p, char how) {
		// 99 starts the minimum search above any column or row used here.
		int mx = 99, my = 99;
		List<int[]> q = new ArrayList<int[]>();
		for (int[] c : p) {
			// (x, y) becomes (-y, x) for a quarter turn and (x, -y) for a mirror, and the sorted
			// set then ignores cell order.
			int[] t = how == 'r' ? new int[] { -c[1], c[0] } : how == 'f' ? new int[] { c[0], -c[1] } : c;
			q.add(t);
			mx = Math.min(mx, t[0]);
			my = Math.min(my, t[1]);
		}
		TreeSet<String> set = new TreeSet<String>();
		for (int[] c : q) set.add((c[0] - mx) + "," + (c[1] - my));
		return set.toString();
	}

	@Test
	public void rotationUtilAndEveryShapeTurnAndFlipOnTheGrid() {
		start();
		Vector2 o = new Vector2(32, 32);
		// Each row is a point and where a quarter turn about 32,32 takes it: 96,32 goes to 32,96,
		// a counterclockwise turn with y up, and the centre itself stays put.
		float[][] turns = { { 96, 32, 32, 96 }, { 96, 96, -32, 96 }, { -32, 96, -32, -32 }, { -32, -32, 96, -32 },
				{ 96, -32, 96, 96 }, { 64, -32, 96, 64 }, { 32, 32, 32, 32 } };
		for (float[] t : turns)
			assertEquals(new Vector2(t[2], t[3]), RotationUtil.rotationPoint90Degree(o, new Vector2(t[0], t[1])));
		BaseShape[] shapes = { new Line2Shape(), new Line3Shape(), new Line4Shape(), new E4Shape(), new E5Shape(),
				new L3Shape(), new L4Shape(), new L5Shape(), new O4Shape(), new O5Shape(), new Z4Shape(), new Z5Shape() };
		for (BaseShape s : shapes) {
			s.setPosition(320, 320);
			String start = Arrays.deepToString(cells(s).toArray());
			// O4 is a square that turning doesn't change, and lines and the square look the same
			// when mirrored, so for them the expected form is the unchanged one.
			boolean still = s instanceof O4Shape, flat = still || s.getClass().getSimpleName().startsWith("Line");
			for (int i = 0; i < 4; i++) {
				List<int[]> before = cells(s);
				s.rotateChildren();
				assertEquals(form(before, still ? 'n' : 'r'), form(cells(s), 'n'));
				List<int[]> turned = cells(s);
				s.flipChildren();
				assertEquals(form(turned, flat ? 'n' : 'f'), form(cells(s), 'n'));
				// The second flip restores the turned cells, so four turns must bring the piece
				// back to its starting cells in the same order.
				s.flipChildren();
			}
			assertEquals(start, Arrays.deepToString(cells(s).toArray()));
		}
	}

	void shift(BaseShape s, int dx, int dy) {
		// Calls the piece's own pan and touchUp handlers, so the shift and the snap run without
		// touch events.
		s.pan(null, 0, 0, dx * 64, dy * 64);
		s.touchUp(null, 0, 0, 0, 0);
	}

	@Test
	public void checkCountsOnlyNonDecoyPieces() {
		start();
		openDirect(MED, 4);
		List<BaseShape> p = new ArrayList<BaseShape>();
		for (Actor a : gs.shapeRender.getActors()) if (a instanceof BaseShape) p.add((BaseShape) a);
		Background target = gs.shapeRender.background;
		shift(p.get(1), 8, -1);
		shift(p.get(2), 3, -2);
		shift(p.get(3), 6, 3);
		assertFalse(target.ubongo());
		p.get(3).setRemove(false);
		assertTrue(target.ubongo());
		p.get(3).setRemove(true);
		shift(p.get(0), 10, 3);
		assertTrue(target.ubongo());
	}

	@Test
	public void pauseAndFailActOnce() {
		start();
		openDirect(NOR, 1);
		// A second pause or fail adds no second dialog, the fail adds one to the count stored
		// under SHOWAD, and a pause after the fail changes nothing.
		gs.GamePause();
		gs.GamePause();
		assertEquals(1, gs.dialogHelper.getActors().size);
		gs.GameFailed();
		gs.GameFailed();
		assertEquals(2, gs.dialogHelper.getActors().size);
		assertEquals(1, Gdx.app.getPreferences("Ubongo").getInteger(PreferencesManager.SHOWAD));
		gs.GamePause();
		assertEquals(GameScreen.GameState.FAIL, gs.gameState);
		assertEquals(2, gs.dialogHelper.getActors().size);
	}
}
