/*
 * Stand-in for the UC Union mediation SDK, which can't be had here: loadAd reports onAdLoaded later
 * on the main thread unless stopLoading comes first, and show opens a plain dialog with the
 * publisher id once loaded.
 */
package com.ucweb.union.mediation;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class MediationInterstitial {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MediationAdRequest request;
	private MediationAdListener listener;
	private boolean loaded;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			loaded = true;
			if (listener != null) {
				listener.onAdLoaded();
			}
		}
	};

	public MediationInterstitial(Activity activity) {
	}

	public void setAdListener(MediationAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(MediationAdRequest request) {
		this.request = request;
		handler.post(report);
	}

	public void stopLoading() {
		handler.removeCallbacks(report);
	}

	public void show(Activity activity) {
		if (loaded) {
			new AlertDialog.Builder(activity).setMessage("Ad " + request.pubId).show();
		}
	}
}
