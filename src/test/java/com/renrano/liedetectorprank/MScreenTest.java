/*
 * Robolectric tests that start the app's launcher activity, drive it by touch, back presses and
 * lifecycle steps, and check the screen and what the ad and analytics libraries were told. The
 * library classes write each call to the log under their own tag, so the tests read ShadowLog in
 * order and often clear it first, so that only the step under test is checked. Library callbacks
 * are posted to the main looper, so tests call idle() before checking anything that follows them.
 */
package com.renrano.liedetectorprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;
import com.zaltelin.MzgsAds.MzgsAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each test starts the activity that the manifest names as launcher, as the home screen does. */
@RunWith(RobolectricTestRunner.class)
public class MScreenTest {
	/**
	 * First MobileCore log line expected at launch, in the form "init <hash> <log type> <ad
	 * units>".
	 */
	private static final String MAIN_INIT = "init MOBILECORE_DEV_HASH_2 PRODUCTION [INTERSTITIAL, STICKEEZ]";
	/**
	 * Set by each launch(), so it drives the most recently started activity.
	 */
	private ActivityController<? extends Activity> controller;

	/**
	 * Takes the activity class from the package's launch intent, not from a name, then runs it
	 * through create, start and resume. The cast fails unless that launcher is MScreen.
	 */
	private MScreen launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		controller = Robolectric.buildActivity(launcher, intent).setup();
		idle();
		return (MScreen) controller.get();
	}

	/**
	 * Runs the main-looper tasks now due, such as InterstitialAd's onAdLoaded and MobileCore's
	 * unit-ready posts. Without it, no "show" or "showStickee" line appears.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the stand-in SDKs were asked to do, in order. */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Counts log lines for the tag that start with the prefix. For example, "show " matches "show
	 * X" but not "showInterstitial ...".
	 */
	private static int count(String tag, String prefix) {
		int n = 0;
		for (String message : logs(tag)) {
			if (message.startsWith(prefix)) {
				n++;
			}
		}
		return n;
	}

	private static boolean touch(View view, int action) {
		// Sends one event at (10, 10) with down and event time 0 and returns whether the view took
		// it.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	/**
	 * Accepts either outcome, but text, colour and image must agree. "TRUE" needs #2ecc71 and
	 * R.drawable.t. Any other text must be "FALSE" with #e74c3c and R.drawable.f, so a screen
	 * still showing "Scan.." fails.
	 */
	private static void assertResultShown(MScreen screen) {
		TextView result = screen.findViewById(R.id.TXT_RESULT);
		ImageView image = screen.findViewById(R.id.imageView2);
		boolean isTrue = "TRUE".contentEquals(result.getText());
		assertEquals(isTrue ? "TRUE" : "FALSE", result.getText().toString());
		assertEquals(Color.parseColor(isTrue ? "#2ecc71" : "#e74c3c"), result.getCurrentTextColor());
		assertEquals(isTrue ? R.drawable.t : R.drawable.f,
				shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void launchOpensMainLayAndSetsUpAds() throws Exception {
		MScreen screen = launch();

		assertEquals("", ((TextView) screen.findViewById(R.id.TXT_RESULT)).getText().toString());
		View scanner = screen.findViewById(R.id.imageView);
		// Requires the scanner to be laid out with real height, not merely present.
		assertTrue(scanner.isShown() && scanner.getHeight() > 0);
		List<String> mobileCore = logs("MobileCore");
		// Checks only the first two MobileCore lines, so later lines such as showStickee may
		// follow.
		assertEquals(Arrays.asList(MAIN_INIT, "showInterstitial MOBILECORE_DEV_HASH_2 PRODUCTION"),
				mobileCore.subList(0, 2));
		assertEquals(Arrays.asList("loadAd ADMOB_INTERSTITIAL_UNIT_ID", "show ADMOB_INTERSTITIAL_UNIT_ID"),
				logs("InterstitialAd"));
		RelativeLayout relads = screen.findViewById(R.id.relads);
		assertTrue(relads.getChildAt(0) instanceof AdView);
		assertEquals("loadAd BANNER ADMOB_BANNER_UNIT_ID", logs("AdView").get(0));
	}

	@Test
	public void scanVibratesShowsScanThenTrueOrFalse() throws Exception {
		MScreen screen = launch();
		// AsyncTask background work now runs inline on the test thread, so the idle() below is
		// what delivers the scan's result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		View scanner = screen.findViewById(R.id.imageView);
		TextView result = screen.findViewById(R.id.TXT_RESULT);

		assertTrue(touch(scanner, MotionEvent.ACTION_DOWN));
		Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(400, shadowOf(vibrator).getMilliseconds());
		assertEquals("Scan..", result.getText().toString());
		assertEquals(Color.parseColor("#eeeeee"), result.getCurrentTextColor());
		// A touch while the scan runs is taken but starts nothing; other actions are not taken.
		assertTrue(touch(scanner, MotionEvent.ACTION_DOWN));
		assertFalse(touch(scanner, MotionEvent.ACTION_UP));

		idle();
		assertResultShown(screen);
		// Two ACTION_DOWN touches still count as one scan.
		assertEquals(1, screen.procCount);
	}

	@Test
	public void adsFollowTheScanCount() throws Exception {
		MScreen screen = launch();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		View scanner = screen.findViewById(R.id.imageView);

		// Logs are cleared each pass, so counts are per scan. AdMob shows after scans 3, 9 and 12,
		// and MobileCore only after scan 6.
		for (int scan = 1; scan <= 12; scan++) {
			ShadowLog.clear();
			touch(scanner, MotionEvent.ACTION_DOWN);
			idle();
			assertResultShown(screen);
			assertEquals("AdMob after scan " + scan, Arrays.asList(3, 9, 12).contains(scan) ? 1 : 0,
					count("InterstitialAd", "show "));
			assertEquals("MobileCore after scan " + scan, scan == 6 ? 1 : 0,
					count("MobileCore", "showInterstitial"));
		}
	}

	@Test
	public void backFinishesAfterInterstitialUnlessBubbleIsOpen() throws Exception {
		MScreen plain = launch();
		// Clears the launch-time logs so only the back press's interstitial is counted.
		ShadowLog.clear();
		plain.onBackPressed();
		assertEquals(1, count("MobileCore", "showInterstitial"));
		assertTrue(plain.isFinishing());

		MScreen screen = launch();
		// Opening the bubble makes the first back press hide it instead of finishing. The second
		// press then finishes, even though no interstitial was shown.
		screen.madslib.AppnextInit("APPNEXT_ID");
		screen.madslib.ShowAppnextInterstitial();
		ShadowLog.clear();
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		assertEquals(Arrays.asList("hideBubble APPNEXT_ID"), logs("Appnext"));
		assertEquals(0, count("MobileCore", "showInterstitial"));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void lifecycleReachesAnalyticsAndBanner() throws Exception {
		MScreen screen = launch();
		String name = MScreen.class.getName();
		assertEquals(Arrays.asList("activityStart " + name), logs("EasyTracker"));
		assertEquals(Arrays.asList("loadAd BANNER ADMOB_BANNER_UNIT_ID", "resume ADMOB_BANNER_UNIT_ID"),
				logs("AdView"));

		ShadowLog.clear();
		// This instance never showed a banner, so its pause, resume and destroy calls must not
		// reach any AdView.
		MzgsAds noBanner = new MzgsAds(screen);
		noBanner.Pause();
		noBanner.Resume();
		noBanner.Destroy();
		assertEquals(0, logs("AdView").size());

		// Runs in lifecycle order, which is also the order the AdView lines are expected in.
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("activityStop " + name), logs("EasyTracker"));
		assertEquals(Arrays.asList("pause ADMOB_BANNER_UNIT_ID", "destroy ADMOB_BANNER_UNIT_ID"),
				logs("AdView"));
	}

	@Test
	public void mobileCoreCallsUseTheChosenHashAndShowTheStickee() throws Exception {
		MzgsAds ads = new MzgsAds(launch());
		ShadowLog.clear();
		// After setMC2 the no-argument init logs the same line as launch. With debug set,
		// mobile_core_all(0) re-inits in DEBUG and then shows the interstitial.
		ads.setMC2();
		ads.MobilecoreInit();
		ads.MobilecoreInit("APP_HASH");
		ads.debug = true;
		ads.mobile_core_all(0);
		assertEquals(Arrays.asList(MAIN_INIT, "init APP_HASH PRODUCTION [INTERSTITIAL, STICKEEZ]",
				"init APP_HASH DEBUG [INTERSTITIAL, STICKEEZ]", "showInterstitial APP_HASH DEBUG"),
				logs("MobileCore"));

		// Delivers the unit-ready posts, after which the stickee is shown.
		idle();
		assertTrue(logs("MobileCore").contains("showStickee APP_HASH"));
		assertTrue(MobileCore.isStickeeShowing());
		ads.HideMobilecoreStickee();
		// A second hide while nothing is showing adds no log line, so the count stays 1.
		ads.HideMobilecoreStickee();
		assertFalse(MobileCore.isStickeeShowing());
		assertEquals(1, count("MobileCore", "hideStickee"));
	}

	@Test
	public void admobCallsUseTheGivenIds() throws Exception {
		MScreen screen = launch();
		ShadowLog.clear();
		screen.madslib.ShowAdmobInterestial("APP_INTERSTITIAL");
		screen.madslib.ShowAdmobBanner(R.id.relads, "APP_BANNER");
		idle();

		assertEquals(Arrays.asList("loadAd APP_INTERSTITIAL", "show APP_INTERSTITIAL"), logs("InterstitialAd"));
		assertEquals(Arrays.asList("loadAd BANNER APP_BANNER"), logs("AdView"));
		// Two children: the banner from launch plus the one just added.
		assertEquals(2, ((RelativeLayout) screen.findViewById(R.id.relads)).getChildCount());
	}

	@Test
	public void appnextInitFromTheFieldOpensTheBubble() throws Exception {
		MScreen screen = launch();
		// The no-argument AppnextInit reads this field, so it must be set first.
		screen.madslib.appnextID = "FIELD_ID";
		screen.madslib.AppnextInit();
		screen.madslib.ShowAppnextInterstitial();

		assertEquals(Arrays.asList("setAppID FIELD_ID", "showBubble FIELD_ID"), logs("Appnext"));
	}
}
