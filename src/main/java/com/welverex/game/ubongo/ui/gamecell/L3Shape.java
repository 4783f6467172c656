/*
 * Three-cell corner piece with two cells along the bottom and one above the first, using texture
 * 2. The cells are built on the first setPosition only.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.math.Vector2;
import com.welverex.game.ubongo.constants.Assets;

public class L3Shape extends BaseShape{
	
	public L3Shape() {
		cellRegion = Assets.instance.textureRegion.cellArray.get(2);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		if (!isInit) {
			addActor(new BaseCellShape(this, x, y, this));
			addActor(new BaseCellShape(this, cell + x, y, this));
			addActor(new BaseCellShape(this, x, cell + y, this));
			isInit = true;
		}
	}

	@Override
	public void resetAnchor() {
		// The anchor is the centre of the corner cell: (32,32) with cell 64 at (0,0).
		anchor = new Vector2(getX() + cell / 2, getY() + cell / 2);
	}

	@Override
	public float getFlipY() {
		return getY() + cell;
	}
}
