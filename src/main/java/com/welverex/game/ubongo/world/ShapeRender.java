/*
 * A Stage sized to the world that holds the puzzle's shapes and their cell actors, drawing the
 * Background beneath them and, in debug mode, a world grid before that. Its queries scan the
 * stage's actors: the positions of cells whose shape is not marked for removal, and whether any
 * removable shape exists, and removeCanRemove detaches those shapes.
 */
package com.welverex.game.ubongo.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.welverex.game.ubongo.constants.UbongoConstants;
import com.welverex.game.ubongo.helpers.WorldMeshHelper;
import com.welverex.game.ubongo.screen.GameScreen;
import com.welverex.game.ubongo.ui.gamecell.Background;
import com.welverex.game.ubongo.ui.gamecell.BaseCellShape;
import com.welverex.game.ubongo.ui.gamecell.BaseShape;

public class ShapeRender extends Stage{
	public ShapeManager shapeManager;
	public GameScreen gameScreen;
	public OrthographicCamera cam;
	public SpriteBatch batch;
	public ShapeRenderer sr;
	public Background background;
	public ShapeRender(ShapeManager shapeManager,GameScreen gameScreen) {
		// The third argument keeps the aspect ratio when the viewport is resized.
		super(UbongoConstants.WorldWidth, UbongoConstants.WorldHeight,true);
		this.shapeManager = shapeManager;
		this.gameScreen = gameScreen;
		this.cam = (OrthographicCamera)this.getCamera();
		this.batch = this.getSpriteBatch();
		sr = new ShapeRenderer();
		this.background = new Background(this);
	}

	@Override
	public void draw() {
		if(UbongoConstants.Debug){
			cam.update();
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			WorldMeshHelper.drawWorldMesh(sr, cam, UbongoConstants.getScale());
			batch.end();
		}
		// Drawn before super.draw so the shapes appear on top of the background.
		background.draw();
		super.draw();
	}
	@Override
	public void act() {
		super.act();
	}

	@Override
	public void dispose() {
		// Disposes only the shape actors, then the debug ShapeRenderer and the stage's own
		// SpriteBatch.
		for(Actor actor : this.getActors()){
			if(actor instanceof BaseShape){
				((BaseShape) actor).dispose();
			}
		}
		sr.dispose();
		batch.dispose();
	}
	
	public Array<Vector2> getAllCellPosition(){
		Array<Vector2> array = new Array<Vector2>();
		for(Actor actor : this.getActors()){
			// parent is the owning shape; cells of removable shapes are left out, and each
			// position is copied into a new Vector2.
			if(actor instanceof BaseCellShape&&!((BaseCellShape) actor).parent.isRemove()){
				array.add(new Vector2(actor.getX(), actor.getY()));
			} 
		}
		return array;
	}
	
	public void removeCanRemove(){
		for(Actor actor : this.getActors()){
			if(actor instanceof BaseShape&&((BaseShape) actor).isRemove()){
				actor.remove();
			} 
		}
	}
	/**
	 * Returns true at the first removable shape found, and false when the stage has none.
	 */
	public boolean isShapeRemove(){
		for(Actor actor : this.getActors()){
			if(actor instanceof BaseShape&&((BaseShape) actor).isRemove()){
				return true;
			} 
		}
		return false;
	}
}
