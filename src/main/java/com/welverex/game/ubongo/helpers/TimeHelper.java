/*
 * Counts elapsed whole seconds: each currentSecondIncrease call adds one once a second of nanoTime
 * has passed.
 */
package com.welverex.game.ubongo.helpers;

public class TimeHelper {

	private long startTime;
	public long secondsTime;

	public TimeHelper() {
		startTime = System.nanoTime();
		secondsTime = 0;

	}

	public void currentSecondIncrease() {
			if (System.nanoTime() - startTime >= 1000000000L) {
			secondsTime++;
			startTime = System.nanoTime();
		}
	}
	
	public void render(float deltaTime){
		
	}

}
