/*
 * Schedules ad loading for the screens that extend it. displayAd and displayAdSecond each post a
 * task to adHandler that runs one second later, and onDestroy drops all pending tasks. displayAd
 * takes one of three paths, chosen first by whether the package name contains "ninegame" and then
 * by Util.isStoreVersion: UcUnionAdSdk ads in AdContainer1, a banner plus an interstitial that
 * shows itself once loaded, or a hidden banner. displayAdSecond acts only on the first path and
 * fills AdContainer_top.
 */
package com.belvonia.torchlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnero.ucunionsdk.UcUnionAdSdk;

public class BaseActivity extends Activity {

	/**
	 * Passed as the first flag to loadAds in displayAd. Nothing shown here sets it, so it stays
	 * false unless a caller changes it.
	 */
	public boolean isFirstBanner = false;

	InterstitialAd mInterstitialAd;
	AdRequest.Builder adRequestBuilder;
	/**
	 * Created with the activity on the main thread, so posted tasks run there and may touch views.
	 */
	Handler adHandler = new Handler();

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every queued callback, so a pending ad task never runs on a
		// destroyed screen.
		adHandler.removeCallbacksAndMessages(null);
	}

	public void displayAd(){

		// Ad setup runs one second after the call on the main thread, unless the screen is destroyed
		// first, so the layout is already in place when views are looked up.
		adHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				if (Util.getPackageName(BaseActivity.this).contains("ninegame")) {//UCWEB

					AdView adView = (AdView) BaseActivity.this.findViewById(R.id.adView);
					if (adView != null) {
						adView.setVisibility(View.GONE);
					}

					LinearLayout linearLayout = (LinearLayout) BaseActivity.this.findViewById(R.id.AdContainer1);
					UcUnionAdSdk ucUnionAdSdk = new UcUnionAdSdk(BaseActivity.this);

					Log.e("isFirstBanner", "" + isFirstBanner);

					// This call differs from the one in displayAdSecond in the first flag and in
					// the third, which is true here and false there.
					ucUnionAdSdk.loadAds(isFirstBanner, true, true, false, true, linearLayout,
							Constant.UC_TRAFFIC, Constant.UC_BANNER, Constant.UC_INTERSTITIAL);
				} else if (Util.isStoreVersion(BaseActivity.this)) {

					AdView adView = (AdView) BaseActivity.this.findViewById(R.id.adView);
					if (adView != null) {
						// Start loading the ad in the background.
						adView.loadAd(new AdRequest.Builder().build());
					}

					mInterstitialAd = new InterstitialAd(BaseActivity.this);
					mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

					// Create an ad request.
					adRequestBuilder = new AdRequest.Builder();

					// Begin loading your interstitial.
					mInterstitialAd.loadAd(adRequestBuilder.build());

					// Set the AdListener.
					mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {

							// The interstitial loads asynchronously, so the activity may already
							// be closing when the load finishes.
							if (!isFinishing()) {
								mInterstitialAd.show();
							}
						}

						@Override
						public void onAdClosed() {
						}
					});
				} else {

					AdView adView = (AdView) BaseActivity.this.findViewById(R.id.adView);
					if (adView != null) {
						adView.setVisibility(View.GONE);
					}
				}
			}
		},1000);
	}


	/**
	 * Queues a second task for the same moment as displayAd. Off the "ninegame" path the task does
	 * nothing.
	 */
	public void displayAdSecond(){

		adHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				if (Util.getPackageName(BaseActivity.this).contains("ninegame")) {//UCWEB

					AdView adView = (AdView) BaseActivity.this.findViewById(R.id.adView);
					if (adView != null) {
						adView.setVisibility(View.GONE);
					}

					UcUnionAdSdk ucUnionAdSdk = new UcUnionAdSdk(BaseActivity.this);


					Log.e("isFirstBanner", "" + isFirstBanner);
					LinearLayout linearLayout = (LinearLayout) BaseActivity.this.findViewById(R.id.AdContainer_top);
					ucUnionAdSdk.loadAds(true, true, false, false, true,
							linearLayout, Constant.UC_TRAFFIC, Constant.UC_BANNER, Constant.UC_INTERSTITIAL);
				}
			}
		},1000);

	}


}
