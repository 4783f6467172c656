/*
 * Callback for a dragged child, giving pan movement deltas and the final touchUp.
 */
package com.welverex.game.ubongo.helpers;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public interface onChildrenMove {
	void pan(InputEvent event, float x, float y, float deltaX, float deltaY);
	void touchUp(InputEvent event, float x, float y, int pointer, int button);
}
