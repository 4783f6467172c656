/*
 * Starts the game through GameTestBase, runs ten frames, then prints the current screen's class
 * with its visible buttons and pieces. Each tap from the taps property is followed by ten more
 * frames and another print. Printing walks every stage among the input processors and descends
 * into groups, so buttons inside tables are listed with their stage coordinates.
 */
package com.calrorix.game.ubongo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.utils.Array;
import com.welverex.game.ubongo.ui.gamecell.BaseShape;

import org.junit.Test;

/**
 * Starts the app (not part of the test suite): mvn -q test -Dtest=AppLauncher [-Dtaps="480,145 479,351"]
 * prints the screen shown and its buttons after the start and after each tap (stage units, y up).
 */
public class AppLauncher extends GameTestBase {

	@Test
	public void run() {
		start();
		frames(10);
		show();
		// A missing or empty property splits into one empty string, which the check below skips.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (!tap.isEmpty()) {
				String[] xy = tap.split(",");
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				frames(10);
				System.out.println("after tap at " + tap + ":");
				show();
			}
		}
	}

	private void show() {
		System.out.println("Screen: " + screen().getClass().getSimpleName());
		InputProcessor input = Gdx.input.getInputProcessor();
		// The game may install one stage or a multiplexer of several, and both cases become one
		// list here.
		for (InputProcessor each : input instanceof InputMultiplexer ? ((InputMultiplexer) input).getProcessors()
				: new Array<InputProcessor>(new InputProcessor[] { input })) {
			if (each instanceof Stage) {
				print(((Stage) each).getRoot());
			}
		}
	}

	private void print(Group group) {
		for (Actor actor : group.getChildren()) {
			Vector2 at = actor.localToStageCoordinates(new Vector2());
			// Only visible buttons with a texture-region up drawable whose left edge lies on the
			// 960-wide stage are listed, so buttons slid off either side are dropped.
			if (actor instanceof Button && actor.isVisible() && at.x >= 0 && at.x < 960
					&& ((Button) actor).getStyle().up instanceof TextureRegionDrawable) {
				Object region = ((TextureRegionDrawable) ((Button) actor).getStyle().up).getRegion();
				System.out.printf("  button %-22s at (%.0f, %.0f) size %.0fx%.0f%n",
						region instanceof AtlasRegion ? ((AtlasRegion) region).name : "", at.x, at.y,
						actor.getWidth(), actor.getHeight());
			} else if (actor instanceof BaseShape) {
				System.out.printf("  piece  %-22s at (%.0f, %.0f)%s%n", actor.getClass().getSimpleName(), at.x, at.y,
						((BaseShape) actor).isClick ? " selected" : "");
			} else if (actor instanceof Group) {
				print((Group) actor);
			}
		}
	}
}
