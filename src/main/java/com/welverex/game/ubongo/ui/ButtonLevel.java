/*
 * Builds a level button from up to two parts, a number label and a row of star images. Each setter
 * replaces its own part and lays out both again, so the setters can be called in either order and
 * the number always sits on its own row above the stars. Locking replaces the whole style with one
 * texture for both states, and unlocking does nothing.
 */
package com.welverex.game.ubongo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A level's button: its number over its stars, or the locked look.
 */
public class ButtonLevel extends Button {

	Label number;
	Table stars;

	public ButtonLevel(Drawable up, Drawable down) {
		super(up, down);
	}

	/**
	 * count star images, the first litCount of them lit.
	 */
	public void setLevelStars(TextureRegion lit, TextureRegion unlit, int count, int litCount) {
		stars = new Table();
		for (int i = 0; i < count; i++) {
			// With count 3 and litCount 1 this adds lit, unlit, unlit; a litCount at or above
			// count lights them all.
			stars.add(new Image(i < litCount ? lit : unlit));
		}
		layoutContent();
	}

	public void setLevelNumber(int levelNumber, BitmapFont bitmapFont) {
		number = new Label("" + levelNumber, new Label.LabelStyle(bitmapFont, Color.WHITE));
		layoutContent();
	}

	public void setTextureLocked(TextureRegion locked, boolean isLocked) {
		if (isLocked) {
			TextureRegionDrawable drawable = new TextureRegionDrawable(locked);
			setStyle(new ButtonStyle(drawable, drawable, null));
		}
	}

	private void layoutContent() {
		clearChildren();
		if (number != null) {
			add(number).row();
		}
		if (stars != null) {
			add(stars);
		}
	}
}
