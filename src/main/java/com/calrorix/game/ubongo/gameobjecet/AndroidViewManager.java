/*
 * Shows long toasts by posting each one to the given handler, so callers on any thread get the
 * toast on that handler's thread, with the stored activity as context.
 */
package com.calrorix.game.ubongo.gameobjecet;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.welverex.game.ubongo.android.ViewManager;

public class AndroidViewManager implements ViewManager{

	private Handler handler;
	private Activity activity;
	
	public AndroidViewManager(Handler handler, Activity activity) {
		this.handler=handler;
		this.activity=activity;
	}
	
	@Override
	public void showToast(final String content) {
		
		handler.post(new Runnable() {

            @Override
            public void run()
            {
            	Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
            }
        });
	}
	
	
}
