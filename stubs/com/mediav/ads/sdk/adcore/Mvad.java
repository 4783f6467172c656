package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.util.Log;

import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;

/**
 * Stand-in for the outside ad SDK (not served by a package registry): only the calls the game
 * makes. It shows no ad; each request is only written to the log under the tag "Mvad".
 */
public class Mvad {

	public enum FLOAT_BANNER_SIZE {
		SIZE_DEFAULT
	}

	public enum FLOAT_LOCATION {
		BOTTOM
	}

	public static IMvInterstitialAd showInterstitial(Activity activity, final String adSpaceId, boolean isTest) {
		return new IMvInterstitialAd() {
			@Override
			public void showAds(Activity activity) {
				Log.i("Mvad", "interstitial " + adSpaceId);
			}
		};
	}

	public static void showFloatbannerAd(Activity activity, String adSpaceId, boolean isTest,
			FLOAT_BANNER_SIZE size, FLOAT_LOCATION location) {
		Log.i("Mvad", "float banner " + adSpaceId);
	}
}
