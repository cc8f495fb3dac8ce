// Stand-in for the MobileCore ad SDK: the real one is not served here. It shows no ad; each call
// says in the log what it was asked to do, and units report ready on the main thread, as the SDK
// answers later.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.EnumSet;

public class MobileCore {
	private static final String TAG = "MobileCore";

	public enum LOG_TYPE {
		DEBUG, PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL, STICKEEZ
	}

	private static String developerHash;
	private static LOG_TYPE logType;
	private static final EnumSet<AD_UNITS> readyUnits = EnumSet.noneOf(AD_UNITS.class);
	private static AdUnitEventListener adUnitEventListener;
	private static boolean stickeeShowing;

	public static void init(Activity activity, String developerHash, LOG_TYPE logType,
			final AD_UNITS... adUnits) {
		MobileCore.developerHash = developerHash;
		MobileCore.logType = logType;
		readyUnits.clear();
		Log.i(TAG, "init " + developerHash + " " + logType + " " + Arrays.toString(adUnits));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (AD_UNITS unit : adUnits) {
					readyUnits.add(unit);
					if (adUnitEventListener != null) {
						adUnitEventListener.onAdUnitEvent(unit,
								AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY);
					}
				}
			}
		});
	}

	public static void setAdUnitEventListener(AdUnitEventListener listener) {
		adUnitEventListener = listener;
	}

	public static void showInterstitial(Activity activity, CallbackResponse callbackResponse) {
		Log.i(TAG, "showInterstitial " + developerHash + " " + logType);
		// Nothing is shown, so the interstitial closes at once.
		if (callbackResponse != null) {
			callbackResponse.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
		}
	}

	public static boolean isStickeeReady() {
		return readyUnits.contains(AD_UNITS.STICKEEZ);
	}

	public static void showStickee(Activity activity) {
		stickeeShowing = true;
		Log.i(TAG, "showStickee " + developerHash);
	}

	public static boolean isStickeeShowing() {
		return stickeeShowing;
	}

	public static void hideStickee() {
		stickeeShowing = false;
		Log.i(TAG, "hideStickee " + developerHash);
	}
}
