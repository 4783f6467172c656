package com.welverex.game.ubongo.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GrassLand extends Actor
{
	TextureRegion textureRegion;
	float offset = 0;
	
	public GrassLand(TextureRegion textureRegion)
	{
		this.textureRegion = textureRegion;
		setPosition(0, 0);
		setSize(textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// two copies side by side, shifted one pixel per frame to scroll endlessly
		batch.draw(textureRegion, offset + getX(), getY(), getWidth(), getHeight());
		batch.draw(textureRegion, offset + getX() - getWidth(), getY(), getWidth(), getHeight());
		// Moves one pixel per drawn frame, so scroll speed follows frame rate; offset stays a
		// whole number, so it lands exactly on the width and wraps.
		offset++;
		if (offset == getWidth()) {
			offset = 0;
		}
	}
}
