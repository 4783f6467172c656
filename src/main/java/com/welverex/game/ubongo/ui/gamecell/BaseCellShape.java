/*
 * One square cell of a piece: an actor sized to cellUnit that draws its parent shape's texture at
 * its own position. Its gesture listener forwards pans and touch-ups to the onChildrenMove
 * callback, and on touch-up it leaves only its parent shape marked as clicked. storePosition must
 * run before restorePosition, which puts the actor back at the saved point.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.welverex.game.ubongo.constants.UbongoConstants;
import com.welverex.game.ubongo.helpers.onChildrenMove;

public class BaseCellShape extends Actor implements Disposable{
	TextureRegion cellRegion;
	float cell;
	onChildrenMove move;
	public BaseShape parent;
	public BaseCellShape(final BaseShape parent, float x, float y, final onChildrenMove move) {
		// The texture is read once here, so a later change to parent.cellRegion is not picked up.
		this.cellRegion = parent.cellRegion;
		this.cell = UbongoConstants.cellUnit;
		this.parent = parent;
		this.move = move;
		setSize(cell, cell);
		setPosition(x, y);
		
		addListener(new ActorGestureListener() {
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				move.pan(event, x, y, deltaX, deltaY);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// only the touched shape stays highlighted
				Array<Actor> actors = BaseCellShape.this.getStage().getActors();
				for (Actor actor : actors) {
					if (actor instanceof BaseShape) {
						((BaseShape) actor).isClick = false;
					}
				}
				move.touchUp(event, x, y, pointer, button);
				// This must come after the loop, which also cleared the parent's own flag.
				parent.isClick = true;
			}
		});
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(cellRegion, getX(), getY(), getWidth(), getHeight());
	}
	
	@Override
	public void dispose() {
		
	}
	
	/**
	 * Calling restorePosition before storePosition dereferences a null store.
	 */
	Vector2 store;
	public void storePosition() {
		// A new Vector2 is made each time, so later moves leave the saved point unchanged.
		store = new Vector2(getX(), getY());
	}
	
	public void restorePosition() {
		setPosition(store.x, store.y);
	}
}
