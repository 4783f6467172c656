/*
 * Declares sharing to a chosen Socializa target, plus leaderboard and rating hooks.
 */
package com.welverex.game.ubongo.android;

public interface SocializationManager {
	public void shareOnSocialization(Socializa soc);
	
	public void leaderBoard();

	public void ratedApp();
	
	public enum Socializa{
		FaceBook ,Twitter , G , Default
	}
}
