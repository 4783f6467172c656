/*
 * Connects the game's ad interface to the Mvad SDK on Android. The constructor requests an
 * interstitial and a bottom floating banner from Mvad and builds the exit dialog, so both exist
 * before any interface method is called. Requests for chaping ads and for panel ads both show that
 * same interstitial. A back press posts the exit dialog to the activity's handler, so it opens on
 * the thread that handler serves.
 */
package com.calrorix.game.ubongo.gameobjecet;

import android.view.View;

import com.calrorix.game.ubongo.MainActivity;
import com.welverex.game.ubongo.android.ADManager;
import com.welverex.game.ubongo.android.OfferWalls;
import com.mediav.ads.sdk.adcore.Mvad;
import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;

import java.util.Locale;

public class AndroidADManager implements ADManager {

	private MainActivity activity;

	private View banner;

	private OfferWalls offerWalls;
	
	private boolean isShow;
	
	final String Banner360="YOUR_BANNER_AD_ID";
	
	final String IMvInterstitialAd360="YOUR_INTERSTITIAL_AD_ID";
	
	private IMvInterstitialAd interstitialAd;
	
	public AndroidADManager(MainActivity activity, OfferWalls offerWalls) {
		this.activity = activity;
		this.offerWalls = offerWalls;
		
		// This must run before showChapingADs or showPanelAd, because both dereference
		// interstitialAd.
		init360();
		
		// onBackPress relies on exitDialog being non-null, which this call ensures.
		initExitDialog();
	}

	private void init360()
	{
		interstitialAd=Mvad.showInterstitial(activity,IMvInterstitialAd360,false);

		Mvad.showFloatbannerAd(activity,Banner360,false,
				Mvad.FLOAT_BANNER_SIZE.SIZE_DEFAULT, Mvad.FLOAT_LOCATION.BOTTOM);
	}
	
	
	@Override
	public void showChapingADs() {
		interstitialAd.showAds(activity);
	}

	@Override
	public void showTapJoyOfferWalls() {
	}

	@Override
	public void showADViews() {

		activity.handler.post(new Runnable() {	
			@Override
			public void run()
			{

			}
		});

	}

	@Override
	public void hideADViews() {
		activity.handler.post(new Runnable() {

			@Override
			public void run()
			{

			}
		});

	}

	@Override
	public void onBackPress() {
		activity.handler.post(new Runnable() {	
			@Override
			public void run() {
				exitDialog.showExitDialog();
			}
		});
	}

	@Override
	public String getLocalLanguage() {
		// Returns the language code of the default locale, for example "en" for an English locale.
		Locale locale = Locale.getDefault();
		return locale.getLanguage();
	}

	public ExitDialog exitDialog;
	private void initExitDialog()
	{
		exitDialog = new ExitDialog(activity);
	}

	@Override
	public Platform getPlatform() {
		return Platform.WANDOUJIA;
	}

	@Override
	public void showPanelAd() 
	{
		interstitialAd.showAds(activity);
	}
	
}
