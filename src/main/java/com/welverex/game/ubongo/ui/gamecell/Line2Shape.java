/*
 * Two-cell horizontal bar using texture 5, with its cells created on the first setPosition.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.math.Vector2;
import com.welverex.game.ubongo.constants.Assets;

public class Line2Shape extends BaseShape{

    public Line2Shape() {
        cellRegion = Assets.instance.textureRegion.cellArray.get(5);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (!isInit) {
            addActor(new BaseCellShape(this, x, y, this));
            addActor(new BaseCellShape(this, cell + x, y, this));
            isInit = true;
        }
    }

    @Override
    public void resetAnchor() {
        // The anchor sits on the bottom edge where the two cells meet: (64,0) with cell 64 at
        // (0,0).
        anchor = new Vector2(getX() + cell, getY());
    }

    @Override
    public float getFlipY() {
        return getY() + cell;
    }

    /**
     * This does nothing, so the bar keeps its row instead of being mirrored about getFlipY up to y
     * + 2 * cell.
     */
    @Override
    public void flipChildren() {
        return;
    }
}
