/*
 * A prank screen: touching the scan image starts a fake scan that shows "Scan..", waits 1.6
 * seconds off the UI thread, then shows TRUE or FALSE at random with a matching image and colour.
 * The boolean checkLieSc keeps scans from overlapping: it is set on touch and cleared when the
 * scan finishes on the UI thread. Each finished scan raises procCount, which decides when an
 * interstitial ad is shown. The MzgsAds helper is set up in onCreate and follows the activity
 * lifecycle through onPause, onResume and onDestroy.
 */
package com.renrano.liedetectorprank;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.zaltelin.MzgsAds.MzgsAds;

import java.util.Random;

public class MScreen extends Activity {
	MzgsAds madslib;
	ImageView image;
	TextView txtlieresult;
	
	/**
	 * Hex colours for Color.parseColor: defcol while scanning, colgr for TRUE, colrd for FALSE.
	 */
	String defcol="#eeeeee",colgr="#2ecc71",colrd="#e74c3c";
	
	boolean checkLieSc=false;
	public @Override
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_lay);
		
		madslib=new MzgsAds(this);

		// Must run before MobilecoreInit, which reads mobilecoreDevHash when called.
		madslib.setMC2();
		
		madslib.MobilecoreInit();
		
		madslib.ShowMobilecoreInterestial();
		
		// These IDs must be set before ShowAdmobInterestial and ShowAdmobBanner, which read the
		// fields when called.
		madslib.admobInterestialID="ADMOB_INTERSTITIAL_UNIT_ID";
		madslib.admobBannerID="ADMOB_BANNER_UNIT_ID";
		
		madslib.ShowAdmobInterestial();
		
		madslib.ShowAdmobBanner(R.id.relads);
		
		
		
		image=findViewById(R.id.imageView2);
	
		txtlieresult=findViewById(R.id.TXT_RESULT);
		
		txtlieresult.setText("");
		
		final View scanimage=findViewById(R.id.imageView);
		final Vibrator v=(Vibrator) getSystemService(VIBRATOR_SERVICE);
		scanimage.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				boolean returner=false;
				// Consuming ACTION_DOWN even while a scan runs keeps the rest of the gesture
				// coming to this listener; every other action returns false.
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					// Start a scan only when none is running
					if(checkLieSc==false){
						checkLieSc=true;
						v.vibrate(400);
						new scprocess().execute("");
					}
					returner=true;
				}
				return returner;
			}
		});
	}
	
	

	@Override
	public void onBackPressed() {
		madslib.ShowMobilecoreInterestialOnBack();
	}
	
	void setres(String txt,int img,String col){
		txtlieresult.setText(txt);
		txtlieresult.setTextColor(Color.parseColor(col));
		
		image.setImageResource(img);
	}
	/**
	 * Counts finished scans for the life of this activity instance.
	 */
	int procCount=0;
	void workingscan(){
		Random ran=new Random();
		// nextInt(2) yields 0 or 1 with equal odds, so TRUE and FALSE are equally likely.
		int rnd=ran.nextInt(2);
		
		if(rnd==1){
			itstrue();
		}else{
			itslie();
		}
		procCount++;
		
		// Ad schedule by count: 3 AdMob, 6 MobileCore, 9 AdMob, then AdMob at each multiple of 3
		// above 9 (12, 15, …); other counts show nothing.
		switch (procCount) {
		case 3:
			madslib.ShowAdmobInterestial();
			break;
		case 6:
			madslib.ShowMobilecoreInterestial();
			break;
		case 9:
			madslib.ShowAdmobInterestial();
			break;
			
		default:
			if(procCount>9){
				if(procCount%3==0){
					madslib.ShowAdmobInterestial();
				}
			}
			break;
		}
	}
	void itslie(){
		setres("FALSE", R.drawable.f, colrd);
		
	}
	void itstrue(){
		setres("TRUE", R.drawable.t, colgr);
		
	}
	public class scprocess extends AsyncTask<String, String, String> {
		
	
	
		@Override
		protected void onPreExecute() {
		super.onPreExecute();
		
		txtlieresult.setText("Scan..");
		txtlieresult.setTextColor(Color.parseColor(defcol));
		
		
		}
	
	
		@Override
		protected String doInBackground(String... params) {
			try {
			// An interrupt only cuts the delay short; the result is still shown.
			Thread.sleep(1600);
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
			
			return null;
		}
	
		
		protected void onPostExecute(String result) {
		
			workingscan();
			// Cleared only after the result is drawn, so the next touch can start a new scan.
			checkLieSc=false;
		}
	
	
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onPause() {
		madslib.Pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
	
		super.onResume();
		
		madslib.Resume();
	}
	
	@Override
	protected void onDestroy() {
		madslib.Destroy();
		super.onDestroy();
	}
}
