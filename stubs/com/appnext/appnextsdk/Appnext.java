// Stand-in for the Appnext ad SDK: the real one is not served here. It keeps the app ID and
// whether the bubble is open, shows nothing, and says in the log what it was asked to do.
package com.appnext.appnextsdk;

import android.content.Context;
import android.util.Log;

public class Appnext {
	private static final String TAG = "Appnext";
	private String appID;
	private boolean bubbleVisible;

	public Appnext(Context context) {
	}

	public void setAppID(String appID) {
		this.appID = appID;
		Log.i(TAG, "setAppID " + appID);
	}

	public void showBubble() {
		bubbleVisible = true;
		Log.i(TAG, "showBubble " + appID);
	}

	public boolean isBubbleVisible() {
		return bubbleVisible;
	}

	public void hideBubble() {
		bubbleVisible = false;
		Log.i(TAG, "hideBubble " + appID);
	}
}
