/*
 * Draws ints from a caller-supplied Random, either inclusive of min and max or strictly between
 * them.
 */
package com.welverex.game.ubongo.helpers;

import java.util.Random;

public class UtilsRandomizer {
	
	public static int getRandomInclusive(Random rnd, int min, int max){
		return rnd.nextInt((max+1) - min) + min;
	}
	
	public static int getRandomExclusive(Random rnd, int min, int max){
		int n = rnd.nextInt(max - min);
		if(n != 0){
			return n + min;
		}else{
			return n + min + 1;
		}
	}

}
