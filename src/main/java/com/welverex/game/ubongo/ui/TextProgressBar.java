package com.welverex.game.ubongo.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A ProgressBar with a label showing the time, and the stars that the time used so far earns.
 */
public class TextProgressBar extends ProgressBar {

	Label label;

	public TextProgressBar(float min, float max, float stepSize, boolean vertical, ProgressBarStyle style,
			Label.LabelStyle labelStyle) {
		super(min, max, stepSize, vertical, style);
		label = new Label("", labelStyle);
		setValue(min);
	}

	@Override
	public void setValue(float value) {
		super.setValue(value);
		label.setText((int) getValue() + "/" + (int) max);
	}

	/**
	 * 3 stars while the value is within the first third of the range, 2 within the second, 1 after.
	 */
	public int getStarNum() {
		float third = (max - min) / 3;
		if (value - min <= third) {
			return 3;
		} else if (value - min <= third * 2) {
			return 2;
		}
		return 1;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		label.setPosition(getX() + (getWidth() - label.getPrefWidth()) / 2, getY() + (getHeight() - label.getPrefHeight()) / 2);
		label.draw(batch, parentAlpha);
	}
}
