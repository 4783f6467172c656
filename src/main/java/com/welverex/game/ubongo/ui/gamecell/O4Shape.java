/*
 * Two-by-two square using texture 8. Rotation and flipping both do nothing, and resetAnchor sets
 * nothing, so anchor is never assigned for this shape.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.welverex.game.ubongo.constants.Assets;

public class O4Shape extends BaseShape{

    public O4Shape() {
        cellRegion = Assets.instance.textureRegion.cellArray.get(8);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (!isInit) {
            addActor(new BaseCellShape(this, x, y, this));
            addActor(new BaseCellShape(this, cell + x, y, this));
            addActor(new BaseCellShape(this, x, cell + y, this));
            addActor(new BaseCellShape(this, cell + x, cell + y, this));
            isInit = true;
        }
    }

    /**
     * Left empty; rotateChildren is overridden below, so the anchor is never read.
     */
    @Override
    public void resetAnchor() {
        
    }
    
    @Override
    public float getFlipY() {
    	return getY() + cell;
    }
    
    /**
     * Skipping the base rotation keeps the unset anchor from being passed to RotationUtil.
     */
    @Override
    public void rotateChildren() {
        return;
    }
    
    @Override
    public void flipChildren() {
        return;
    }
}
