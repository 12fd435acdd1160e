/*
 * Robolectric tests of swipe gestures: each sends a down, some moves and an up through
 * dispatchTouchEvent from the screen centre, waits a second on the main looper, then reads the
 * background colour, window brightness and bulb image alpha. Horizontal swipes step a wrapping
 * colour index one stop per gesture, and vertical ones step brightness by 0.04 per move within
 * bounds. SettingStore carries the colour into the next screen, and pausing restores the system
 * brightness.
 */
package com.belvonia.torchlight;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/**
 * Colour and brightness swipes on the bulb and colour screens, by touch on the default
 * 320 x 470 screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeLightTest {

	/**
	 * Centre of the 320 x 470 screen, where every swipe starts.
	 */
	static final float X = 160, Y = 235;

	@Before
	public void setUp() {
		// Clears the shared store so no colour saved by an earlier test carries over; system
		// brightness of 102 of 255 is what pause must restore.
		SettingStore.store = null;
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 102);
	}

	static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** One gesture: down in the middle, a move for each offset, up at the last. */
	static void swipe(Activity activity, float dx, float... dys) {
		touch(activity, MotionEvent.ACTION_DOWN, X, Y);
		for (float dy : dys) {
			touch(activity, MotionEvent.ACTION_MOVE, X + dx, Y + dy);
		}
		touch(activity, MotionEvent.ACTION_UP, X + dx, Y + dys[dys.length - 1]);
		TestScreens.after(1000);
	}

	/** n moves, each a little further past the vertical threshold, up (-1) or down (1). */
	static float[] moves(int sign, int n) {
		float[] dys = new float[n];
		for (int i = 0; i < n; i++) {
			// For example, moves(-1, 3) gives -50, -55, -60.
			dys[i] = sign * (50 + i * 5);
		}
		return dys;
	}

	static int background(Activity activity) {
		return ((ColorDrawable) activity.findViewById(R.id.linear_color).getBackground()).getColor();
	}

	static float brightness(Activity activity) {
		return activity.getWindow().getAttributes().screenBrightness;
	}

	static int alpha(Activity activity) {
		return ((ImageView) activity.findViewById(R.id.img_bulb_light)).getImageAlpha();
	}

	@Test
	public void bulbScreenSwipesColourBrightnessAndBulbAndKeepsTheColour() {
		ActivityController<BulbLightActivity> controller = Robolectric.buildActivity(BulbLightActivity.class).setup();
		BulbLightActivity bulb = controller.get();
		// The screen starts at stop 0, red; a right swipe moves it to stop 1, (255, 127, 0), and
		// one upward step takes brightness from 0.7 to 0.74 and alpha from 0 to 30.
		assertEquals(Color.rgb(255, 0, 0), background(bulb));

		swipe(bulb, 200, 0);
		assertEquals(Color.rgb(255, 127, 0), background(bulb));
		swipe(bulb, 0, -50);
		assertEquals(0.74f, brightness(bulb), 0.001f);
		assertEquals(30, alpha(bulb));

		controller.pause();
		// Pausing saves stop 1 and restores 102/255, and a new screen opens on the saved colour.
		assertEquals(1, SettingStore.getInstance(bulb).getCounter());
		assertEquals(102 / 255f, brightness(bulb), 0.001f);
		BulbLightActivity next = Robolectric.buildActivity(BulbLightActivity.class).setup().get();
		assertEquals(Color.rgb(255, 127, 0), background(next));
	}

	@Test
	public void colourScreenSwipesColourAndBrightnessAndKeepsTheColour() {
		ActivityController<ColorlightActivity> controller = Robolectric.buildActivity(ColorlightActivity.class).setup();
		ColorlightActivity colour = controller.get();

		swipe(colour, -200, 0);
		// Left from stop 0 wraps to 12, then goes to 11, which is (255, 0, 127); down 50 steps
		// brightness from 0.7 to 0.66.
		swipe(colour, -200, 0);
		assertEquals(Color.rgb(255, 0, 127), background(colour));
		swipe(colour, 0, 50);
		assertEquals(0.66f, brightness(colour), 0.001f);

		controller.pause();
		assertEquals(11, SettingStore.getInstance(colour).getCounter());
		assertEquals(102 / 255f, brightness(colour), 0.001f);
		ColorlightActivity next = Robolectric.buildActivity(ColorlightActivity.class).setup().get();
		assertEquals(Color.rgb(255, 0, 127), background(next));
	}

	@Test
	public void brightnessStepsWhereTheLocaleWritesOtherDigits() {
		Locale locale = Locale.getDefault();
		// Egyptian Arabic writes Arabic-Indic digits, yet one step must still give 0.74.
		Locale.setDefault(Locale.forLanguageTag("ar-EG"));
		try {
			ColorlightActivity colour = Robolectric.buildActivity(ColorlightActivity.class).setup().get();
			swipe(colour, 0, -50);
			assertEquals(0.74f, brightness(colour), 0.001f);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void colourStopsWrapBothWaysOneStepAGesture() {
		ColorlightActivity colour = Robolectric.buildActivity(ColorlightActivity.class).setup().get();

		swipe(colour, -200, 0);
		assertEquals(12, colour.counter);
		swipe(colour, 200, 0);
		assertEquals(0, colour.counter);
		assertEquals(Color.rgb(255, 0, 0), background(colour));

		// however far and however many moves, a gesture steps once
		touch(colour, MotionEvent.ACTION_DOWN, 0, Y);
		// Moves at x 170, 220, 270 and 320 are each past the horizontal threshold, yet they step
		// the colour only from 0 to 1.
		for (float x = 170; x <= 320; x += 50) {
			touch(colour, MotionEvent.ACTION_MOVE, x, Y);
		}
		touch(colour, MotionEvent.ACTION_UP, 320, Y);
		TestScreens.after(1000);
		assertEquals(Color.rgb(255, 127, 0), background(colour));
	}

	@Test
	public void dragsBelowTheThresholdsChangeNothing() {
		BulbLightActivity bulb = Robolectric.buildActivity(BulbLightActivity.class).setup().get();
		float before = brightness(bulb);

		// half the width across, a twelfth of the height up
		swipe(bulb, 150, -30);
		assertEquals(Color.rgb(255, 0, 0), background(bulb));
		assertEquals(before, brightness(bulb), 0);
		assertEquals(0, alpha(bulb));
	}

	@Test
	public void brightnessAndBulbAlphaStopAtTheirBounds() {
		BulbLightActivity bulb = Robolectric.buildActivity(BulbLightActivity.class).setup().get();

		// each move past the threshold steps once more
		// 0.7 reaches 0.98 in seven steps; the eighth stops at 1, and alpha goes 240, then 255
		swipe(bulb, 0, moves(-1, 8));
		assertEquals(1f, brightness(bulb), 0.001f);
		assertEquals(240, alpha(bulb));
		// Two more steps up leave brightness at 1 and bring alpha to its 255 cap.
		swipe(bulb, 0, moves(-1, 2));
		assertEquals(1f, brightness(bulb), 0.001f);
		assertEquals(255, alpha(bulb));

		// From 1, 21 steps of 0.04 reach 0.16, and the four moves after them go no lower; alpha
		// falls to 0.
		swipe(bulb, 0, moves(1, 25));
		assertEquals(0.16f, brightness(bulb), 0.001f);
		assertEquals(0, alpha(bulb));
	}
}
