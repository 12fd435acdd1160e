/*
 * Wraps a mediation SDK banner and interstitial for one activity. loadAds builds requests from the
 * ids it is given. When the banner loads, it is placed in the supplied layout; an interstitial can
 * show a progress dialog until it loads and is then shown. stopUcAdLoading and
 * showUcInterstitialAd act on the interstitial created by the most recent loadAds call.
 */
package com.welnero.ucunionsdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ucweb.union.mediation.MediationAdListener;
import com.ucweb.union.mediation.MediationAdRequest;
import com.ucweb.union.mediation.MediationAdRequestException;
import com.ucweb.union.mediation.MediationAdView;
import com.ucweb.union.mediation.MediationInterstitial;

public class UcUnionAdSdk {
	private MediationAdView mAdView;
	private MediationAdRequest mAdRequest;
	private MediationAdRequest mAdRequest1;
	private MediationInterstitial mInterstitial;
	private Activity act;
	private ProgressDialog pd;
	boolean needToShowBanner;
	boolean needToShowInterstitial;
	
	public UcUnionAdSdk(Activity act) {
		this.act = act;
	}
	
	public void onUcAdPause() {
		stopUcAdLoading();
	}
	
	public void stopUcAdLoading() {
		try {
			// Before loadAds has created an interstitial this throws NullPointerException, which
			// is swallowed together with any Error.
			mInterstitial.stopLoading();
		} catch (Exception e) {
			
		} catch(Error e) {
			
		}
	}
	
	public void loadAds(boolean isFirstBanner,final boolean needToShowBanner, final boolean needToShowInterstitial, boolean needToShowPd, final boolean needToShowAd, final LinearLayout layout, String bannerTrafficId, String bannerPublishId, String interstitialPublishId) {
		this.needToShowBanner = needToShowBanner;
		this.needToShowInterstitial = needToShowInterstitial;
		if(needToShowBanner) {
			try {
				// isFirstBanner chooses the traffic id; otherwise the publish id is used.
				if(isFirstBanner) {
					mAdRequest = MediationAdRequest.build(bannerTrafficId);
				} else {
					mAdRequest = MediationAdRequest.build(bannerPublishId);
				}
				
				mAdView = new MediationAdView(act);
				mAdView.loadAd(mAdRequest);
				mAdView.setAdListener(new MediationAdListener() {
					@Override
					public void onAdLoaded() {
						if(act!=null && !act.isFinishing()) {
							// Clearing the layout first leaves only this banner in it.
							layout.removeAllViews();
							layout.addView(mAdView);
							mAdView.show(act);
						} else {
							Toast.makeText(act, "Act Finished-Banner", Toast.LENGTH_SHORT).show();
						}
					}
				});
			} catch (MediationAdRequestException e) {
				e.printStackTrace();
				Toast.makeText(act, "Error", Toast.LENGTH_SHORT).show();
			}
		}
		if(needToShowInterstitial) {
			if(needToShowPd) {
				pd = new ProgressDialog(act);
				pd.setMessage("Please wait...");
				pd.setCancelable(true);
				pd.show();
			}
		
			// A new interstitial replaces any earlier one, so later show or stop calls reach only
			// this one.
			mInterstitial = new MediationInterstitial(act);
			try {
				mAdRequest1 = MediationAdRequest.build(interstitialPublishId);
				mInterstitial.loadAd(mAdRequest1);
				
				mInterstitial.setAdListener(new MediationAdListener() {
					@Override
					public void onAdLoaded() {
						// pd is set only when a call asked for the dialog, and it keeps the dialog
						// from an earlier call otherwise.
						if(pd!=null && pd.isShowing()) {	
							pd.dismiss();
						}
						
						// With needToShowAd false, the ad loads but waits for
						// showUcInterstitialAd.
						if(act!=null && !act.isFinishing() && needToShowAd) {
							mInterstitial.show(act);
						}
					}
				});
			} catch (MediationAdRequestException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void showUcInterstitialAd() {
        if(mInterstitial!=null) {
            try {
				mInterstitial.show(act);
			} catch (Exception e) {
                e.printStackTrace();
			} catch(Error e) {
                e.printStackTrace();
			}
        }
	}
}
