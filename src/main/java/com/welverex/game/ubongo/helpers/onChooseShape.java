/*
 * Callback run when a shape is clicked; it takes no arguments.
 */
package com.welverex.game.ubongo.helpers;

public interface onChooseShape {
	void onShapeClick();
}
