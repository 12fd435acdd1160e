/*
 * Robolectric tests of the timed light screens: each builds a screen through its lifecycle,
 * advances the main looper by set milliseconds, then reads background colours, image resource ids,
 * window brightness and torch or player state. They also check that destroying a screen stops its
 * timers, siren or torch, and that pausing returns brightness to the system value.
 */
package com.belvonia.torchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The police, warning, screen and flash screens, with the main looper advanced by time.
 */
@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {

	/**
	 * The view's background must be a ColorDrawable or the cast throws.
	 */
	static int color(Activity activity, int id) {
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	/**
	 * Returns the resource id the drawable was loaded from, so images compare by resource rather
	 * than by object.
	 */
	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static int image(Activity activity, int id) {
		return resId(((ImageView) activity.findViewById(id)).getDrawable());
	}

	@Test
	public void policeLightFlashesBlueAndRedWithTheSirenAtFullBrightness() {
		Context context = RuntimeEnvironment.getApplication();
		// System brightness is 102 of 255; the window holds 1 while open and goes back to 102/255,
		// about 0.4, on pause.
		Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
		TestScreens.registerSiren(context);
		ActivityController<PoliceLightActivity> controller = Robolectric.buildActivity(PoliceLightActivity.class).setup();
		PoliceLightActivity police = controller.get();
		assertEquals(1f, police.getWindow().getAttributes().screenBrightness, 0);
		ShadowMediaPlayer siren = shadowOf(police.mp);
		assertEquals(ShadowMediaPlayer.State.STARTED, siren.getState());
		assertTrue(police.mp.isLooping());

		int blue = Color.BLUE, red = Color.RED, black = Color.BLACK;
		assertEquals(blue, color(police, R.id.linear_color));
		// Paired by index: after delays[i] ms the panel shows colors[i]. Five 70 ms ticks
		// alternate black and blue, the sixth waits 150 ms for red, red then repeats the same
		// pattern, and the twelfth brings back blue, one full cycle.
		long[] delays = { 70, 70, 70, 70, 70, 150, 70, 70, 70, 70, 70, 150 };
		int[] colors = { black, blue, black, blue, black, red, black, red, black, red, black, blue };
		for (int i = 0; i < delays.length; i++) {
			TestScreens.after(delays[i]);
			assertEquals("tick " + (i + 1), colors[i], color(police, R.id.linear_color));
		}

		controller.pause();
		assertEquals(102 / 255f, police.getWindow().getAttributes().screenBrightness, 0.001f);
		controller.stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, siren.getState());
		// The screen was destroyed on blue, and a further tick changes nothing, so the timer must
		// have been stopped.
		TestScreens.after(70);
		assertEquals(blue, color(police, R.id.linear_color));
	}

	@Test
	public void warningLightSwapsItsLampsEvery700Milliseconds() {
		ActivityController<WarningLightActivity> controller = Robolectric.buildActivity(WarningLightActivity.class).setup();
		WarningLightActivity warning = controller.get();
		ImageView lamp1 = (ImageView) warning.findViewById(R.id.btnSwitch_1);
		ImageView lamp2 = (ImageView) warning.findViewById(R.id.btnSwitch_2);
		// Lamp 1 starts lit; at 350 ms nothing has changed, at 700 ms the lamps swap, and at 1400
		// ms lamp 1 is lit again.
		assertEquals(R.drawable.w_warning_light_on, resId(lamp1.getBackground()));
		assertEquals(R.drawable.w_warning_light_off, resId(lamp2.getBackground()));

		TestScreens.after(350);
		assertEquals(R.drawable.w_warning_light_on, resId(lamp1.getBackground()));
		TestScreens.after(350);
		assertEquals(R.drawable.w_warning_light_off, resId(lamp1.getBackground()));
		assertEquals(R.drawable.w_warning_light_on, resId(lamp2.getBackground()));
		TestScreens.after(700);
		assertEquals(R.drawable.w_warning_light_on, resId(lamp1.getBackground()));

		controller.pause().stop().destroy();
		Drawable lit = lamp1.getBackground();
		TestScreens.after(700);
		// The same drawable object is still there 700 ms later, so no swap ran once the screen was
		// destroyed.
		assertSame(lit, lamp1.getBackground());
	}

	@Test
	public void screenLightTurnsBlackAndWhiteInTwoSteps() {
		ScreenLightActivity screen = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
		assertEquals("Ad", ((TextView) screen.findViewById(R.id.adView)).getText().toString());

		// Each click sets one half at once and the other 60 ms later. On makes inner black and
		// screen white, then screen black; off makes screen white, then inner white.
		screen.findViewById(R.id.btnSwitch).performClick();
		assertEquals(Color.BLACK, color(screen, R.id.main_inner));
		assertEquals(Color.WHITE, color(screen, R.id.main_screen));
		assertEquals(R.drawable.switchon, image(screen, R.id.btnSwitch));
		TestScreens.after(60);
		assertEquals(Color.BLACK, color(screen, R.id.main_screen));

		screen.findViewById(R.id.btnSwitch).performClick();
		assertEquals(Color.WHITE, color(screen, R.id.main_screen));
		assertEquals(Color.BLACK, color(screen, R.id.main_inner));
		assertEquals(R.drawable.switchoff, image(screen, R.id.btnSwitch));
		TestScreens.after(60);
		assertEquals(Color.WHITE, color(screen, R.id.main_inner));
	}

	@Test
	public void flashLightSwitchesTheTorchAndLeavesItOff() throws Exception {
		CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CAMERA_SERVICE);
		// Camera '0' becomes the first id listed, the one setTorch uses.
		shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
		ActivityController<FlashLightActivity> controller = Robolectric.buildActivity(FlashLightActivity.class).setup();
		FlashLightActivity flash = controller.get();

		flash.findViewById(R.id.btnSwitch).performClick();
		assertTrue(shadowOf(cameras).getTorchMode("0"));
		assertEquals(R.drawable.switchon, image(flash, R.id.btnSwitch));
		flash.findViewById(R.id.btnSwitch).performClick();
		assertFalse(shadowOf(cameras).getTorchMode("0"));
		assertEquals(R.drawable.switchoff, image(flash, R.id.btnSwitch));

		// Left on when the screen goes, so only onDestroy can turn it off.
		flash.findViewById(R.id.btnSwitch).performClick();
		controller.pause().stop().destroy();
		assertFalse(shadowOf(cameras).getTorchMode("0"));
	}
}
