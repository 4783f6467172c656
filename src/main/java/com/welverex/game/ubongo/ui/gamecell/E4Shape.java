/*
 * Four-cell piece with three cells in a row and one above the middle, drawn with texture 0 of
 * cellArray. The first setPosition builds the cells, and later calls only move the piece.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.math.Vector2;
import com.welverex.game.ubongo.constants.Assets;

public class E4Shape extends BaseShape{
	
	public E4Shape() {
		cellRegion = Assets.instance.textureRegion.cellArray.get(0);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		if (!isInit) {
			addActor(new BaseCellShape(this, x, y, this));
			addActor(new BaseCellShape(this, cell + x, y, this));
			addActor(new BaseCellShape(this, cell * 2 + x, y, this));
			addActor(new BaseCellShape(this, cell + x, cell + y, this));
			isInit = true;
		}
	}
	
	@Override
	public void resetAnchor() {
		// With cell 64 at (0,0), the anchor is (64,64), the lower-left corner of the top cell.
		anchor = new Vector2(getX() + cell, getY() + cell);
	}

	@Override
	public float getFlipY() {
		return getY() + cell;
	}
}
