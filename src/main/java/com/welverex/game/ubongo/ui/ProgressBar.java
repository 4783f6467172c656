/*
 * Holds a value that is snapped to stepSize, clamped to the range and starts at min, and draws the
 * fill over the background as that fraction along one axis. setValue calls the listener each time
 * the value moves onto max from a lower value, so further calls at max do not call it again.
 */
package com.welverex.game.ubongo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A bar from min to max: the background, with the fill drawn over it in proportion to the value.
 * The listener hears finish() when the value reaches max.
 */
public class ProgressBar extends Actor {

	public interface onProgressReadingListener {
		void finish();
	}

	public static class ProgressBarStyle {
		public Drawable background;
		public Drawable fill;

		public ProgressBarStyle(Drawable background, Drawable fill) {
			this.background = background;
			this.fill = fill;
		}
	}

	protected float min, max, stepSize, value;
	boolean vertical;
	ProgressBarStyle style;
	onProgressReadingListener progressReading;

	public ProgressBar(float min, float max, float stepSize, boolean vertical, ProgressBarStyle style) {
		this.min = min;
		this.max = max;
		this.stepSize = stepSize;
		this.vertical = vertical;
		this.style = style;
		value = min;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		float old = this.value;
		// Snapping comes before clamping, so with stepSize 1 and max 60, a value of 59.6 rounds to
		// 60 and fires finish.
		value = Math.round(value / stepSize) * stepSize;
		this.value = Math.max(min, Math.min(max, value));
		if (this.value == max && old != max && progressReading != null) {
			progressReading.finish();
		}
	}

	public void setProgressReading(onProgressReadingListener progressReading) {
		this.progressReading = progressReading;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		style.background.draw(batch, getX(), getY(), getWidth(), getHeight());
		// With min 0, max 60 and value 15 the fill covers a quarter of the width, or of the height
		// when vertical.
		float percent = (value - min) / (max - min);
		if (vertical) {
			style.fill.draw(batch, getX(), getY(), getWidth(), getHeight() * percent);
		} else {
			style.fill.draw(batch, getX(), getY(), getWidth() * percent, getHeight());
		}
	}
}
