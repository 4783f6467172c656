package com.welverex.game.ubongo.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.welverex.game.ubongo.constants.UbongoConstants;

public class WorldMeshHelper {

	/**
	 * @param sr getting shaperenderer from game board.
	 * @param camera the camera of maingame
	 */
	public static void drawWorldMesh(ShapeRenderer sr, OrthographicCamera camera, float r) {
		sr.setProjectionMatrix(camera.combined);//Set ProjectionMatrix
		sr.begin(ShapeRenderer.ShapeType.Line);

		
		// Draw world mesh
		Color c = Color.YELLOW;
		sr.setColor(c);

		// Lines run from 0 up to (WidthCount-1)*cellUnit, so no line is drawn at
		// WidthCount*cellUnit.
		for (int i = 0; i < UbongoConstants.WidthCount; i++) {
			sr.line(i * UbongoConstants.cellUnit, 0, i
					* UbongoConstants.cellUnit,
					camera.viewportHeight);//Vertical Line
		}

		for (int i = 0; i < UbongoConstants.HeightCount; i++) {
			sr.line(0, i * UbongoConstants.cellUnit, camera.viewportWidth,
					i * UbongoConstants.cellUnit);//Horizontal line
		}

		sr.end();
	}
}
