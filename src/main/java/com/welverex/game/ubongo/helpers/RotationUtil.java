package com.welverex.game.ubongo.helpers;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class RotationUtil {

	// default rotate 90^
	public static Vector2 rotationPoint90Degree(Vector2 origin, Vector2 point) {
		return rotationPoint(origin, point, 90);
	}

	/**
	 * Rotates point around origin by the given degree. The result is rounded
	 * to whole units and written back into point.
	 * 
	 * @param origin
	 * 
	 * @param point
	 * 
	 * @param degree
	 * @return Vector2
	 */
	public static Vector2 rotationPoint(Vector2 origin, Vector2 point,
			float degree) {

		float xPoint = point.x - origin.x;
		float yPoint = point.y - origin.y;

		double beta = 0.0;
		float r = origin.dst(point);

		// A point lying on the origin has no angle, so it is returned unchanged.
		if (xPoint == 0 && yPoint == 0) {
			return point;
		}

		// beta becomes the polar angle in degrees (0 to 360). Each quadrant adds its base angle of
		// 0, 90, 180 or 270 to an asin of the matching leg.
		if (xPoint >= 0 && yPoint >= 0) {
			beta = MathUtils.radiansToDegrees
					* Math.asin(yPoint / r);
		} else if (xPoint < 0 && yPoint >= 0) {
			beta = MathUtils.radiansToDegrees
					* (Math.PI / 2 + Math.asin(Math.abs(xPoint) / r));
		} else if (xPoint < 0 && yPoint < 0) {
			beta = MathUtils.radiansToDegrees
					* (Math.PI + Math.asin(Math.abs(yPoint) / r));
		} else if (xPoint >= 0 && yPoint < 0) {
			beta = MathUtils.radiansToDegrees
					* (Math.PI*3/2 + Math.asin(xPoint / r));
		}

		beta = beta + degree;

		// Rounding keeps rotated points on whole units. Rotating (1,0) by 90 about (0,0) gives
		// (0,1), not (6e-17,1).
		xPoint = Math.round(r
				* Math.cos(MathUtils.degreesToRadians * beta));
		yPoint = Math.round(r
				* Math.sin(MathUtils.degreesToRadians * beta));

		xPoint = origin.x + xPoint;
		yPoint = origin.y + yPoint;
		return point.set(xPoint, yPoint);
	}

}
