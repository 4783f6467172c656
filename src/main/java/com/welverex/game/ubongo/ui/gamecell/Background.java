/*
 * Keeps a list of target grid positions, each paired with a border texture picked at random when
 * it is added. It draws all of them in one batch pass of the given ShapeRender, and it checks
 * whether the ShapeRender's cell positions cover every target.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.constants.UbongoConstants;
import com.welverex.game.ubongo.world.ShapeRender;

public class Background {
    Array<Vector2> vArray = new Array<Vector2>();
    /**
     * Entry i belongs to vArray entry i; addCell appends to both, so the indexes stay aligned for
     * draw.
     */
    Array<TextureRegion> bgArray = new Array<TextureRegion>();
    ShapeRender shapeRender;
    
    public Background(ShapeRender shapeRender) {
        this.shapeRender = shapeRender;
    }
    
    public void addCell(Vector2 v) {
    	vArray.add(v);
    	bgArray.add(Assets.instance.textureRegion.getRandomBorder());
    }
    
    public void draw() {
    	shapeRender.batch.begin();
    	int i = 0;
        for(Vector2 vector : vArray) {
        	shapeRender.batch.draw(bgArray.get(i), vector.x, vector.y, UbongoConstants.cellUnit, UbongoConstants.cellUnit);
        	i++;
        }
    	shapeRender.batch.end();
    }
    
    /**
     * True only if every stored position has an exactly equal x and y among getAllCellPosition();
     * with no stored positions it returns true.
     */
    public boolean ubongo() {
        for(Vector2 vector : vArray) {
            if(!contains(vector)) {
                return false;
            }
        }
        return true;
    }
    
    private boolean contains(Vector2 vector) {
        for(Vector2 children : shapeRender.getAllCellPosition()) {
            if(vector.x == children.x && vector.y == children.y) {
                return true;
            }
        }
        return false;
    }
}
