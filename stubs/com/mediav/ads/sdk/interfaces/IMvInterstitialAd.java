package com.mediav.ads.sdk.interfaces;

import android.app.Activity;

/**
 * Stand-in for the outside ad SDK's interstitial (not served by a package registry). It shows no
 * ad.
 */
public interface IMvInterstitialAd {
	void showAds(Activity activity);
}
