/*
 * Four-cell piece with three cells in a row and one above the first, using texture 3.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.math.Vector2;
import com.welverex.game.ubongo.constants.Assets;

public class L4Shape extends BaseShape{
	
	public L4Shape() {
		cellRegion = Assets.instance.textureRegion.cellArray.get(3);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// BaseShape.setPosition has already reset the anchor; the cells are added once, offset
		// from this first position, and isInit stops later moves from adding more.
		if (!isInit) {
			addActor(new BaseCellShape(this, x, y, this));
			addActor(new BaseCellShape(this, cell + x, y, this));
			addActor(new BaseCellShape(this, x, cell + y, this));
			addActor(new BaseCellShape(this, cell * 2 + x, y, this));
			isInit = true;
		}
	}

	@Override
	public void resetAnchor() {
		anchor = new Vector2(getX() + cell, getY() + cell);
	}
	
	@Override
	public float getFlipY() {
		return getY() + cell;
	}
}
