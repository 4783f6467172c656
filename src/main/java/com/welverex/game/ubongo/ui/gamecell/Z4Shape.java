/*
 * Four-cell step piece with two cells on the bottom row and two on the row above shifted one cell
 * right, using texture 10.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.math.Vector2;
import com.welverex.game.ubongo.constants.Assets;

public class Z4Shape extends BaseShape{

    public Z4Shape() {
        cellRegion = Assets.instance.textureRegion.cellArray.get(10);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (!isInit) {
            addActor(new BaseCellShape(this, x, y, this));
            addActor(new BaseCellShape(this, cell + x, y, this));
            addActor(new BaseCellShape(this, cell + x, cell + y, this));
            addActor(new BaseCellShape(this, cell * 2 + x, cell + y, this));
            isInit = true;
        }
    }

    @Override
    public void resetAnchor() {
        // The anchor is (64,64) for cell 64 at (0,0), the corner shared by the second and third
        // cells.
        anchor = new Vector2(getX() + cell, getY() + cell);
    }
    
    /**
     * When flipped, the bottom cells move from row 0 to row 2 and the upper ones stay in row 1.
     */
    @Override
    public float getFlipY() {
    	return getY() + cell;
    }
}
