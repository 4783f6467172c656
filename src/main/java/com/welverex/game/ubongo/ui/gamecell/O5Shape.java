/*
 * Five-cell piece: a two-by-two block with one more cell above the left column, using texture 9.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.math.Vector2;
import com.welverex.game.ubongo.constants.Assets;

public class O5Shape extends BaseShape{

    public O5Shape() {
        cellRegion = Assets.instance.textureRegion.cellArray.get(9);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (!isInit) {
            addActor(new BaseCellShape(this, x, y, this));
            addActor(new BaseCellShape(this, cell + x, y, this));
            addActor(new BaseCellShape(this, x, cell + y, this));
            addActor(new BaseCellShape(this, cell + x, cell + y, this));
            addActor(new BaseCellShape(this, x, cell * 2 + y, this));
            isInit = true;
        }
    }

    @Override
    public void resetAnchor() {
        // The anchor is (64,64) with cell 64 at (0,0), the point where the four block cells meet.
        anchor = new Vector2(getX() + cell, getY() + cell);
    }

	/**
	 * The flip line is y + cell: cells in row 0 move to row 2, row 1 stays, and the top cell in
	 * row 2 moves to row 0.
	 */
	@Override
	public float getFlipY() {
		return getY() + cell;
	}
}
