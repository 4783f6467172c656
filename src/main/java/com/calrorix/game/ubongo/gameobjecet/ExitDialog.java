package com.calrorix.game.ubongo.gameobjecet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks whether to leave the game: confirming ends the activity, cancelling closes the dialog.
 */
public class ExitDialog {

	private Activity activity;

	public ExitDialog(Activity activity) {
		this.activity = activity;
	}

	public void showExitDialog() {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton("No", null)
				.show();
	}
}
