/*
 * Robolectric tests of the ad slots: each opens a screen, advances the main looper past the
 * one-second delay, then reads the banner slots' texts and the messages of shown dialogs. Both
 * readers join entries with ';', so an empty string means nothing was shown and each ad adds one
 * 'Ad <id>;' entry.
 */
package com.belvonia.torchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnero.ucunionsdk.UcUnionAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * On the "ninegame" package the screens fill their ad slots through UcUnionAdSdk one second
 * after they open.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * 1001 ms runs the loads due at one second and the load callbacks they post on the main
	 * looper.
	 */
	static void afterTheAdsLoad() {
		TestScreens.after(1001);
	}

	/**
	 * Every child must be a TextView or the cast throws; one banner with text 'Ad X' gives 'Ad
	 * X;'.
	 */
	static String banners(Activity activity, int id) {
		LinearLayout container = (LinearLayout) activity.findViewById(id);
		String texts = "";
		for (int i = 0; i < container.getChildCount(); i++) {
			texts += ((TextView) container.getChildAt(i)).getText() + ";";
		}
		return texts;
	}

	static String shownInterstitials() {
		String messages = "";
		for (int i = 0; i < ShadowDialog.getShownDialogs().size(); i++) {
			messages += shadowOf((AlertDialog) ShadowDialog.getShownDialogs().get(i)).getMessage() + ";";
		}
		return messages;
	}

	@Test
	public void colourScreenFillsBothSlotsAndShowsOneInterstitial() {
		ColorlightActivity colour = Robolectric.buildActivity(ColorlightActivity.class).setup().get();
		afterTheAdsLoad();

		// The adView slot is hidden, while each UC slot holds one banner named by its publisher
		// id.
		assertEquals(View.GONE, colour.findViewById(R.id.adView).getVisibility());
		assertEquals("Ad " + Constant.UC_BANNER + ";", banners(colour, R.id.AdContainer1));
		assertEquals("Ad " + Constant.UC_TRAFFIC + ";", banners(colour, R.id.AdContainer_top));
		assertEquals("Ad " + Constant.UC_INTERSTITIAL + ";", shownInterstitials());
	}

	@Test
	public void aFinishingScreenGetsNoBannerNorInterstitial() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Finishing before the delay must leave the slot and the dialogs empty, with a toast for
		// the skipped banner.
		main.finish();
		afterTheAdsLoad();

		assertEquals("", banners(main, R.id.AdContainer1));
		assertEquals("", shownInterstitials());
		assertEquals("Act Finished-Banner", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theInterstitialIsShownOnlyOnceLoadedAndNotPaused() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout slot = (LinearLayout) main.findViewById(R.id.AdContainer1);

		UcUnionAdSdk paused = new UcUnionAdSdk(main);
		paused.showUcInterstitialAd();
		paused.loadAds(false, false, true, false, true, slot, Constant.UC_TRAFFIC, Constant.UC_BANNER, "paused");
		paused.onUcAdPause();
		UcUnionAdSdk later = new UcUnionAdSdk(main);
		later.loadAds(false, false, true, false, false, slot, Constant.UC_TRAFFIC, Constant.UC_BANNER, "later");
		// Neither has shown a dialog: paused asked before loading and was then paused, and later
		// has not asked yet.
		TestScreens.after(1);
		assertEquals("", shownInterstitials());

		later.showUcInterstitialAd();
		assertEquals("Ad later;", shownInterstitials());
	}

	@Test
	public void anEmptyPublisherIdIsRefusedAndAddsNoBanner() {
		String banner = Constant.UC_BANNER;
		// This id is a shared static, so it is restored in finally and other tests see the real
		// one.
		Constant.UC_BANNER = "";
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			afterTheAdsLoad();

			assertEquals("", banners(main, R.id.AdContainer1));
			assertEquals("Error", ShadowToast.getTextOfLatestToast());
			assertTrue(shownInterstitials().contains(Constant.UC_INTERSTITIAL));
		} finally {
			Constant.UC_BANNER = banner;
		}
	}
}
