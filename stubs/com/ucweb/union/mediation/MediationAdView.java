/*
 * Stand-in for the UC Union mediation SDK, which can't be had here: a banner view whose loadAd
 * reports onAdLoaded later on the main thread, and whose show displays the publisher id.
 */
package com.ucweb.union.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class MediationAdView extends TextView {

	private MediationAdRequest request;
	private MediationAdListener listener;

	public MediationAdView(Activity activity) {
		super(activity);
	}

	public void setAdListener(MediationAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(MediationAdRequest request) {
		this.request = request;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public void show(Activity activity) {
		setText("Ad " + request.pubId);
	}
}
