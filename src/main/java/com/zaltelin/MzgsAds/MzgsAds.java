/*
 * Wraps the MobileCore, AdMob and Appnext ad SDKs behind one object bound to an activity. The
 * public ID fields are read when a method runs, so they must be set before the matching Init or
 * Show call; each overload that takes an ID stores it in the field and then delegates.
 * MobilecoreInit must run before MobileCore ads are shown, and AppnextInit before the Appnext
 * calls. ShowAdmobBanner keeps the banner in adView, and Pause, Resume and Destroy act on that
 * view.
 */
package com.zaltelin.MzgsAds;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

import java.util.concurrent.Callable;

public class MzgsAds {
	private AdView adView;
	private InterstitialAd mInterstitial;
	public Activity activity;
	/**
	 * Switches MobilecoreInit from production to debug logging.
	 */
	public boolean debug = false;
	public String mobilecoreDevHash = "MOBILECORE_DEV_HASH";
	public String mobilecoreDevHash2 = "MOBILECORE_DEV_HASH_2";
	public String notifymobID = "NOTIFYMOB_APP_ID";
	public String appnextID = "";
	// App Ids
	public String admobInterestialID = "";
	public String admobBannerID = "";
	public String leadboltReengagementID = "";
	public String appfireworksAnalyticID = "";
	public String leadboltInterestialID = "";
	public String leadboltBannerID = "";

	public MzgsAds(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Has effect only if called before MobilecoreInit.
	 */
	public void setMC2() {
		mobilecoreDevHash = mobilecoreDevHash2;
	}

	public void MobilecoreInit() {
		MobileCore.LOG_TYPE log_type = MobileCore.LOG_TYPE.PRODUCTION;
		if (debug) {
			log_type = MobileCore.LOG_TYPE.DEBUG;
		}
		// Registers the interstitial and stickee ad units.
		MobileCore.init(activity, mobilecoreDevHash, log_type,
				MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.STICKEEZ);
	}

	public void MobilecoreInit(String developerHash) {
		mobilecoreDevHash = developerHash;
		MobilecoreInit();

	}

	public void ShowMobilecoreInterestial() {
		MobileCore.showInterstitial(activity, null);
	}

	/**
	 * The callable runs on any confirmation type; any exception it throws is printed and
	 * swallowed.
	 */
	public void ShowMobilecoreInterestial(final Callable<Void> callable) {
		CallbackResponse callbackResponse = new CallbackResponse() {
			@Override
			public void onConfirmation(
					com.ironsource.mobilcore.CallbackResponse.TYPE confirmationType) {
				try {
					callable.call();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		MobileCore.showInterstitial(activity, callbackResponse);
	}

	/**
	 * If an Appnext bubble was open, closing it is the whole back action; otherwise the activity
	 * finishes only when the MobileCore confirmation arrives.
	 */
	public void ShowMobilecoreInterestialOnBack() {
		if (!AppnextOnExitIs()) {
			ShowMobilecoreInterestial(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					activity.finish();
					return null;
				}
			});
		}
	}

	public void MobilecoreSlider(int view) {
		// Slider ads are not shown.
	}

	public void ShowMobilecoreStickez() {
		AdUnitEventListener adUnitEventListener = new AdUnitEventListener() {

			@Override
			public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType) {
				// The stickee is shown on any ad unit event, but only once it is ready.
				if (MobileCore.isStickeeReady()) {
					MobileCore.showStickee(activity);
				}

			}
		};
		MobileCore.setAdUnitEventListener(adUnitEventListener);
	}

	public void HideMobilecoreStickee() {
		if (MobileCore.isStickeeShowing())
			MobileCore.hideStickee();
	}

	/**
	 * Runs in order: init, interstitial, stickee listener, then the slider, which does nothing.
	 */
	public void mobile_core_all(int view) {
		MobilecoreInit();
		ShowMobilecoreInterestial();
		ShowMobilecoreStickez();
		MobilecoreSlider(view);
	}

	/* admob */
	public void ShowAdmobInterestial() {
		// Each call builds a new interstitial that replaces the last one; it is shown as soon as
		// it loads, and a failed load is ignored.
		mInterstitial = new InterstitialAd(activity);
		mInterstitial.setAdUnitId(admobInterestialID);
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				showInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		loadInterstitial();

	}

	public void ShowAdmobInterestial(String ad_unit_id) {
		admobInterestialID = ad_unit_id;
		ShowAdmobInterestial();
	}

	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequest);
	}

	private void showInterstitial() {
		if (mInterstitial.isLoaded()) {
			mInterstitial.show();
		}
	}

	/**
	 * The id must name a RelativeLayout in the activity's current layout. A second call adds
	 * another banner, and only the newest one is kept in adView.
	 */
	public void ShowAdmobBanner(int id) {
		adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(admobBannerID);
		RelativeLayout rel = activity.findViewById(id);
		rel.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	public void ShowAdmobBanner(int id, String admobBannerID) {
		this.admobBannerID = admobBannerID;
		ShowAdmobBanner(id);
	}

	/* appnext */
	public void AppnextInit() {
		appnext = new Appnext(activity);

		appnext.setAppID(appnextID);
	}

	public void AppnextInit(String appnextID) {
		this.appnextID = appnextID;
		AppnextInit();
	}

	public void ShowAppnextInterstitial() {
		appnext.showBubble();
	}

	Appnext appnext;

	/**
	 * Returns true only when a visible bubble was hidden; before AppnextInit, appnext is null and
	 * this returns false.
	 */
	public boolean AppnextOnExitIs() {
		boolean res = false;
		if (appnext != null) {
			if (appnext.isBubbleVisible()) {
				appnext.hideBubble();
				res = true;
			}
		}
		return res;
	}

	public void Resume() {
		// Before ShowAdmobBanner has run, adView is null and the lifecycle calls do nothing.
		if (adView != null) {
			adView.resume();
		}
	}

	public void Pause() {
		if (adView != null) {
			adView.pause();
		}
	}

	public void Destroy() {
		if (adView != null) {
			adView.destroy();
		}
	}

}
