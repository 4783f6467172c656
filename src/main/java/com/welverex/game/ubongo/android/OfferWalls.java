/*
 * A single callback that hands an integer gold amount to the implementer.
 */
package com.welverex.game.ubongo.android;

public interface OfferWalls {
	public void addGolds(int value);
}
