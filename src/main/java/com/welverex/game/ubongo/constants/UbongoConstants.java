/*
 * Keeps the fixed 960 by 640 world size, the grid and life settings, and the factors between
 * screen pixels and world units; init must run after graphics start, and until then scaleX and
 * scaleY read 0.
 */
package com.welverex.game.ubongo.constants;

import com.badlogic.gdx.Gdx;

public class UbongoConstants {
	
	public static final float WorldWidth = 960;
	public static final float WorldHeight = 640;

	public static float ScreenWidth;
	public static float ScreenHeight;

	public static float scaleX;
	public static float scaleY;
	
	public static float cellUnit = 64f;

	public static int WidthCount = 15;
	public static int HeightCount = 10;
	public static int LIFE = 5;
	public static boolean Debug = false;
	
	
	public static void init(){
		ScreenWidth = Gdx.graphics.getWidth();
		ScreenHeight = Gdx.graphics.getHeight();
		
		// World units per screen pixel; for example, a 1920 wide screen gives 960 / 1920 = 0.5.
		scaleX = WorldWidth / Gdx.graphics.getWidth();
		scaleY = WorldHeight / Gdx.graphics.getHeight();
	}
	
	public static float getScale(){
		float ScreenWidth = Gdx.graphics.getWidth();
		float ScreenHeight = Gdx.graphics.getHeight();
		float scale;

		// Fits the world inside the screen by its tighter side: for 1280 by 720 the ratio 0.5625
		// is below 640 / 960, so the scale is 720 / 640 = 1.125.
		if (ScreenHeight / ScreenWidth < (WorldHeight / WorldWidth)) {
			scale = ScreenHeight / WorldHeight;
		} else {
			scale = ScreenWidth / WorldWidth;
		}
		return scale;
	}
}
