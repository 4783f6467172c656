/*
 * Five-cell piece: a three-cell column with one cell left of its bottom and one right of its top,
 * using texture 11, built on the first setPosition.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.math.Vector2;
import com.welverex.game.ubongo.constants.Assets;

public class Z5Shape extends BaseShape{

    public Z5Shape() {
        cellRegion = Assets.instance.textureRegion.cellArray.get(11);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (!isInit) {
            addActor(new BaseCellShape(this, x, y, this));
            addActor(new BaseCellShape(this, cell + x, y, this));
            addActor(new BaseCellShape(this, cell + x, cell + y, this));
            addActor(new BaseCellShape(this, cell + x, cell * 2 + y, this));
            addActor(new BaseCellShape(this, cell * 2 + x, cell * 2 + y, this));
            isInit = true;
        }
    }

    @Override
    public void resetAnchor() {
        // The anchor is (64,64) with cell 64 at (0,0), the lower-left corner of the column's
        // middle cell.
        anchor = new Vector2(getX() + cell, getY() + cell);
    }

    /**
     * With three rows, flipping about y + cell swaps rows 0 and 2 and keeps row 1.
     */
    @Override
    public float getFlipY() {
    	return getY() + cell;
    }
}
