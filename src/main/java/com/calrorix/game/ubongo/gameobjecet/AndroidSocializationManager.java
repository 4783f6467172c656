/*
 * Carries out the game's social actions on Android. A share request is dispatched by its type to a
 * page opener or to a plain-text share chooser. Each page opener builds a view intent and passes
 * it to checkIfAppExists, which starts the intent only if some activity resolves it. Otherwise it
 * posts a short toast through the activity's handler. Rating opens the store page for this app's
 * own package name.
 */
package com.calrorix.game.ubongo.gameobjecet;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.calrorix.game.ubongo.MainActivity;
import com.welverex.game.ubongo.android.SocializationManager;

public class AndroidSocializationManager implements SocializationManager {

	
	public MainActivity activity;
	
	public AndroidSocializationManager(MainActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void shareOnSocialization(Socializa type) {
		
		// Switching on a null type throws a NullPointerException, so callers must pass a value.
		switch(type)
		{
		case FaceBook:
			openFacebookPage();
			break;
		case Twitter:
			
			openTwitterPage("ExampleUser");
			
			break;
		case G:
			
			openGooglePlusPage("100000000000000000000");
			
			break;
		case Default:
			shareAppInfo();
			break;
		}
	}

	@Override
	public void ratedApp() {
		Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
		Intent goToMarket =new Intent(Intent.ACTION_VIEW, uri);
		
		// The intent is started only if at least one activity can handle it, so a device without a
		// store app does nothing rather than throwing.
		if(activity.getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0)
		{
			activity.startActivity(goToMarket);
		}
	}
	
	@Override
	public void leaderBoard() {

	}


	

	public void checkIfAppExists(Intent intent, final String appName)
	{
		// When resolveActivity finds no handler, the intent is not started. The toast is posted to
		// the handler so that it runs on that handler's thread.
		if (activity.getPackageManager().resolveActivity(intent, 0) != null)
		{
			activity.startActivity(intent);
		}
		else
		{
			activity.handler.post(new Runnable()
			{	
				@Override
				public void run() 
				{
					Toast.makeText(activity, appName + " app does not exist!", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public void openFacebookPage()
	{
		Intent intent = null;

		try
		{
			// getPackageInfo throws when the Facebook app is not installed, and the catch then
			// falls back to the web page URL.
			activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000"));
		}
		catch(Exception e)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.user"));
		}

		checkIfAppExists(intent, "Facebook");
	}

	public void openGooglePlusPage(String googlePlusId)
	{

		Intent intent = new Intent(Intent.ACTION_VIEW);

		// This targets one explicit activity in the Google Plus package, so the intent resolves
		// only when that app is installed.
		intent.setClassName("com.google.android.apps.plus", "com.google.android.apps.plus.phone.UrlGatewayActivity");
		intent.putExtra("customAppUri", googlePlusId);

		checkIfAppExists(intent, "Google Plus");

	}

	public void openTwitterPage(String username)
	{
		Intent intent = null;

		try
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + username));
		}

		catch(Exception e)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ttps://twitter.com/#!/" + username));
		}

		checkIfAppExists(intent, "Twitter");
	}

	private void shareAppInfo()
	{
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Ubongo");
		 String sAux = "\nThis is an awesome game."
		 		+ "Highly addictive. It is like a mixture of tetris and a puzzle!\n\n";
		    sAux = sAux + "https://play.google.com/store/apps/details?id=com.welverex.game.ubongo \n\n";
		    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
		// createChooser asks the user to pick the receiving app for each share.
		activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
	}
}
