/*
 * Five-cell piece with four cells in a row and one above the second, using texture 1. Cells are
 * created only on the first setPosition.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.math.Vector2;
import com.welverex.game.ubongo.constants.Assets;

public class E5Shape extends BaseShape{
	
	public E5Shape() {
		cellRegion = Assets.instance.textureRegion.cellArray.get(1);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		if (!isInit) {
			addActor(new BaseCellShape(this, x, y, this));
			addActor(new BaseCellShape(this, cell + x, y, this));
			addActor(new BaseCellShape(this, cell * 2 + x, y, this));
			addActor(new BaseCellShape(this, cell * 3 + x, y, this));
			addActor(new BaseCellShape(this, cell + x, cell + y, this));
			isInit = true;
		}
	}

	@Override
	public void resetAnchor() {
		// With cell 64 at (0,0), cell * 3 / 2 is 96, so the anchor is (96,96).
		anchor = new Vector2(getX() + cell * 3 / 2, getY() + cell * 3 / 2);
	}
	
	@Override
	public float getFlipY() {
		return getY() + cell;
	}
}
