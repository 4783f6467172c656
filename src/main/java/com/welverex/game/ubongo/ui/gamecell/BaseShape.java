/*
 * Abstract piece built from BaseCellShape actors held in a plain array rather than as scene2d
 * children, so moves, snapping, store, restore, removal and dispose are applied to each cell by
 * hand. Each cell reports drags back here through onChildrenMove. pan moves the piece and saves
 * positions on a drag's first event. touchUp either snaps the piece to the cell grid or, if a cell
 * went below zero, restores the saved positions. Subclasses lay out the cells in setPosition and
 * supply the rotation anchor and flip line.
 */
package com.welverex.game.ubongo.ui.gamecell;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.constants.UbongoConstants;
import com.welverex.game.ubongo.helpers.RotationUtil;
import com.welverex.game.ubongo.helpers.onChildrenMove;

public abstract class BaseShape extends Actor implements onChildrenMove, Disposable{
	/**
	 * Pivot for rotateChildren, recomputed by the subclass's resetAnchor on every setPosition.
	 */
	public Vector2 anchor;
	public TextureRegion cellRegion;
	protected float flipY;
	public float cell = 64f;
	public boolean isClick = false;
	public boolean isInit = false;
	/**
	 * True between drags; pan clears it after saving positions, and touchUp sets it back.
	 */
	boolean isDragFirst = true;
	boolean isRemove = false;
	public Array<Actor> children;
	public BaseShape() {
		cell = UbongoConstants.cellUnit;
		children = new Array<Actor>();
	}
	
	public void rotateChildren() {
		float h = getHeight(), w = getWidth();
		setSize(h, w);
		for (Actor actor: children) {
			if (actor instanceof BaseCellShape) {
				// Each cell's lower-left corner is turned about the anchor by RotationUtil.
				Vector2 v = RotationUtil.rotationPoint90Degree(anchor, new Vector2(actor.getX(), actor.getY()));
				actor.setPosition(v.x, v.y);
			}
		}
	}
	
	public void flipChildren() {
		for (Actor actor: children) {
			if (actor instanceof BaseCellShape) {
				float f = getFlipY() - actor.getY();
				// Mirrors the cell's corner across the flip line: with the line at y0+64, a cell
				// at y0 moves to y0+128 and one at y0+64 stays.
				actor.setY(actor.getY() + f * 2);
			}
		}
	}
	
	public void addActor(Actor actor) {
		children.add(actor);
	}
	
	@Override
	public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
		// Only the first pan event saves positions, so a drop below zero returns the piece to
		// where the drag began.
		if (isDragFirst) {
			storePosition();
		}
		
		isDragFirst = false;
		for (Actor actor: children) {
			if (actor instanceof BaseCellShape) {
				actor.setPosition(actor.getX() + deltaX, actor.getY() + deltaY);
			}
		}
		setPosition(getX() + deltaX, getY() + deltaY);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		isDragFirst = true;
		boolean isRestore = false;
		for (Actor actor: children) {
			if (actor instanceof BaseCellShape) {
				// Only a negative x or y forces a restore.
				if (actor.getX() < 0 || actor.getY() < 0) {
					isRestore = true;
					break;
				}
			}
		}
		
		if (!isRestore) {
			// snap the first cell to the nearest grid position; the shape and every cell move by the
			// same amount, rounded onto the grid, so float error can't split the piece
			Actor first = children.first();
			float addX = first.getX() % cell, addY = first.getY() % cell;
			// With cell 64 and x 100, the remainder 36 exceeds 32, so x becomes 1*64+64=128.
			addX = addX > cell / 2f ? cell : 0f;
			addY = addY > cell / 2f ? cell : 0f;
			// Continuing the example, snapX is 128 - 100 = 28, and the same shift is applied to
			// the piece and every cell.
			float snapX = (int)(first.getX() / cell) * cell + addX - first.getX(), snapY = (int)(first.getY() / cell) * cell + addY - first.getY();
			for (Actor actor: children) {
				if (actor instanceof BaseCellShape) {
					// Each cell is rounded on its own: a cell at 164 shifts to 192, and 192/64
					// rounds to 3, giving 192.
					actor.setPosition(Math.round((actor.getX() + snapX) / cell) * cell, Math.round((actor.getY() + snapY) / cell) * cell);
				}
			}
			setPosition(Math.round((getX() + snapX) / cell) * cell, Math.round((getY() + snapY) / cell) * cell);
			if (!(this instanceof O4Shape)) {
				resetAnchor();
			}
		} else {
			restorePosition();
		}
	}
	
	/**
	 * Keeps the anchor in step with every move, whether from pan, snapping or restore.
	 */
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		resetAnchor();
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isClick) {
			for (Actor actor: children) {
				if (actor instanceof BaseCellShape) {
					// The highlight reaches 48 units past each side, so a 64-unit cell gets a
					// 160-unit square centred on it.
					batch.draw(Assets.instance.textureRegion.border_light, actor.getX() - 48f, actor.getY() - 48f, cell + 96f, cell + 96f);
				}
			}
		}
	}

	@Override
	public void dispose() {
		for (Actor actor: children) {
			if (actor instanceof BaseCellShape) {
				((BaseCellShape) actor).dispose();
			}
		}
	}
	
	Vector2 store;
	public void storePosition() {
		store = new Vector2(getX(), getY());
		for (Actor actor: children) {
			if (actor instanceof BaseCellShape) {
				((BaseCellShape) actor).storePosition();
			}
		}
	}
	
	public void restorePosition() {
		setPosition(store.x, store.y);
		for (Actor actor: children) {
			if (actor instanceof BaseCellShape) {
				((BaseCellShape) actor).restorePosition();
			}
		}
	}
	
	public boolean isRemove() {
		return isRemove;
	}

	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}

	@Override
	public boolean remove() {
		// Cells are not scene2d children of this actor, so each one is removed on its own.
		for (Actor actor: children) {
			if (actor instanceof BaseCellShape) {
				((BaseCellShape) actor).remove();
			}
		}
		return super.remove();
	}
	
	/**
	 * Sets anchor from the current position; setPosition calls it before a subclass adds its
	 * cells.
	 */
	public abstract void resetAnchor();
	/**
	 * Y of the horizontal line that flipChildren mirrors the cells across.
	 */
	public abstract float getFlipY();
}
