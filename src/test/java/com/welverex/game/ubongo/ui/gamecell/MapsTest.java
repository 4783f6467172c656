/*
 * Loads every map of the three modes and checks that it can be solved. The background's vertices
 * give the target cells, and each remaining piece gives the cell sets its rotate and flip produce.
 * An exact-cover search must then place all pieces on the target with no cell left over or shared.
 * It also asserts that target and pieces are non-empty and that background.ubongo() is false at
 * load.
 */
package com.welverex.game.ubongo.ui.gamecell;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calrorix.game.ubongo.GameTestBase;
import com.welverex.game.ubongo.world.ShapeManager;
import com.welverex.game.ubongo.world.ShapeRender;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MapsTest extends GameTestBase {

	@Test
	public void everyMapLoadsPiecesAndATargetTheyCanCover() {
		start();
		String[] modes = { "LEVEL_NOR", "LEVEL_MED", "LEVEL_HARD" };
		int[] sizes = { 40, 40, 20 };
		for (int m = 0; m < 3; m++) {
			for (int n = 1; n <= sizes[m]; n++) {
				String map = modes[m] + "_" + n;
				ShapeManager shapeManager = new ShapeManager();
				ShapeRender shapeRender = new ShapeRender(shapeManager, null);
				shapeManager.setShapeRender(shapeRender);
				shapeManager.loadLevel("data/map/" + map + ".tmx");
				Set<Long> target = new HashSet<Long>();
				// Vertex positions are in pixels, 64 to a cell, so (128, 192) becomes cell (2, 3).
				for (com.badlogic.gdx.math.Vector2 v : shapeRender.background.vArray) {
					target.add(key(v.x / 64, v.y / 64));
				}
				List<List<Set<Long>>> pieces = new ArrayList<List<Set<Long>>>();
				for (Actor actor : shapeRender.getActors()) {
					if (actor instanceof BaseShape && !((BaseShape) actor).isRemove()) {
						pieces.add(orientations((BaseShape) actor));
					}
				}
				assertFalse(map, target.isEmpty() || pieces.isEmpty() || shapeRender.background.ubongo());
				assertTrue(map, cover(target, pieces, new boolean[pieces.size()]));
				shapeRender.dispose();
				shapeManager.dispose();
			}
		}
	}

	private static long key(float x, float y) {
		// Packs a cell into one long, e.g. (2, 3) gives 2003; this holds while y stays in 0 to
		// 999, and a smaller key means a lower x, then a lower y.
		return (long) x * 1000 + (long) y;
	}

	/** The cell sets that the game's own rotate and flip give the piece, moved to the origin. */
	private static List<Set<Long>> orientations(BaseShape shape) {
		List<Set<Long>> all = new ArrayList<Set<Long>>();
		for (int f = 0; f < 2; f++) {
			for (int r = 0; r < 4; r++) {
				float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
				for (Actor cell : shape.children) {
					minX = Math.min(minX, cell.getX());
					minY = Math.min(minY, cell.getY());
				}
				Set<Long> cells = new HashSet<Long>();
				for (Actor cell : shape.children) {
					cells.add(key((cell.getX() - minX) / 64, (cell.getY() - minY) / 64));
				}
				all.add(cells);
				shape.rotateChildren();
			}
			shape.flipChildren();
		}
		return all;
	}

	private static boolean cover(Set<Long> left, List<List<Set<Long>>> pieces, boolean[] used) {
		// Success needs every piece used as well, so a map with a spare piece fails.
		if (left.isEmpty()) {
			for (boolean u : used) {
				if (!u) {
					return false;
				}
			}
			return true;
		}
		// Some piece must cover the target's smallest key, and only that piece's own smallest cell
		// can sit on it, so each orientation is tried once, moved to put that cell there.
		long first = Long.MAX_VALUE;
		for (long cell : left) {
			first = Math.min(first, cell);
		}
		for (int p = 0; p < pieces.size(); p++) {
			if (used[p]) {
				continue;
			}
			for (Set<Long> shape : pieces.get(p)) {
				long low = Long.MAX_VALUE;
				for (long cell : shape) {
					low = Math.min(low, cell);
				}
				Set<Long> placed = new HashSet<Long>();
				for (long cell : shape) {
					// Adding the key difference shifts every cell by the same offset: low (0, 2)
					// onto first (3, 5) sends (1, 0) to 1000 - 2 + 3005 = 4003, cell (4, 3).
					placed.add(cell - low + first);
				}
				if (left.containsAll(placed)) {
					Set<Long> rest = new HashSet<Long>(left);
					rest.removeAll(placed);
					used[p] = true;
					if (cover(rest, pieces, used)) {
						return true;
					}
					// Unmark the piece on failure so later branches may use it again.
					used[p] = false;
				}
			}
		}
		return false;
	}
}
