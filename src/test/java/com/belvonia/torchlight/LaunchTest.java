/*
 * Starts from the manifest. It checks the application class and that the mediation SDK accepts
 * requests, then resolves the launch intent to the menu screen. Last, it clicks each menu tile and
 * builds the screen that tile starts from the started intent.
 */
package com.belvonia.torchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ucweb.union.mediation.MediationAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from its manifest into the menu, and each tile opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void startsTheMenuAndEachTileOpensItsScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(TorchApplication.class, app.getClass());
		// Ad requests are refused until TorchApplication has started the mediation SDK.
		assertNotNull(MediationAdRequest.build(Constant.UC_BANNER));

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		TextView title = (TextView) main.findViewById(R.id.txt_name);
		// Equality with a typeface made from the same asset shows that the title uses that font.
		assertEquals(Typeface.createFromAsset(main.getAssets(), "D3 Euronism Bold.ttf"), title.getTypeface());

		// Needed before the police screen is built, since its siren comes from MediaPlayer.create.
		TestScreens.registerSiren(main);
		// tiles[i] must start screens[i], so both arrays keep the same order and length.
		int[] tiles = { R.id.ll_bulb, R.id.ll_color, R.id.ll_police, R.id.ll_screen, R.id.ll_traffic,
				R.id.ll_switch };
		Class<?>[] screens = { BulbLightActivity.class, ColorlightActivity.class, PoliceLightActivity.class,
				ScreenLightActivity.class, WarningLightActivity.class, FlashLightActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Setup with the started intent checks that each screen can be created without
			// throwing.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
		}
	}
}
