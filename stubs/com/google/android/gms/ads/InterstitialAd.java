/*
 * Stand-in for the Google Mobile Ads SDK, which can't be had here: loadAd reports onAdLoaded later
 * on the main thread, and show() opens a plain dialog naming the ad unit id.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public void show() {
		// Shows even unloaded; the SDK then shows nothing.
		new AlertDialog.Builder(context).setMessage("Ad " + adUnitId).show();
	}
}
