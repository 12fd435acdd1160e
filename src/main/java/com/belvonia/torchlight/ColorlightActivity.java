/*
 * Full-screen colour light without the bulb image. Horizontal drags step through the same 13-entry
 * r/g/b table and fade the background of linear_color to the new colour. Vertical drags raise or
 * lower the window brightness in 0.04 steps. The colour index is shared through SettingStore: it
 * is saved on pause and destroy and restored in onResume. The system brightness read in onCreate
 * is put back on pause and destroy.
 */
package com.belvonia.torchlight;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ColorlightActivity extends BaseActivity {

	private static final String logTag = "SwipeDetector";
	float x1, y1, y2, x2;
	/**
	 * Index into r/g/b, kept within 0..12 by the wrap-around in onTouchEvent.
	 */
	int counter = 0;
	/**
	 * Index i gives the colour Color.rgb(r[i], g[i], b[i]). The first and last entries are both
	 * (255, 0, 0), so wrapping shows no jump.
	 */
	final int[] r = { 255, 255, 255, 127, 0, 0, 0, 0, 0, 127, 255, 255, 255 };
	final int[] g = { 0, 127, 255, 255, 255, 255, 255, 127, 0, 0, 0, 0, 0 };
	final int[] b = { 0, 0, 0, 0, 0, 127, 255, 255, 255, 255, 255, 127, 0 };
	SettingStore settings;
	/**
	 * Holds -1 when the setting cannot be read, which makes the restored window brightness
	 * negative and so leaves it unforced.
	 */
	int curBrightnessValue;
	float brightness = 0.7f;
	/**
	 * Cleared on ACTION_DOWN, so a single drag changes the colour at most once.
	 */
	boolean isColorChange;
	float brightnessIncreaseValue = 0.04f;

	RelativeLayout linear_color;

	private float downX, downY, upX, upY, stopX, stopY;

	private float HORIZONTAL_MIN_DISTANCE = 5;
	private float VERTICAL_MIN_DISTANCE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.swipescreen);

		linear_color = (RelativeLayout) findViewById(R.id.linear_color);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// swipe thresholds scale with the screen size
		HORIZONTAL_MIN_DISTANCE = width / 2;
		// A fortieth of the height is much shorter than BulbLightActivity's twelfth. On a 1920 px
		// tall screen, a 48 px vertical drag already changes brightness.
		VERTICAL_MIN_DISTANCE = height / 40;

		settings = SettingStore.getInstance(this);
		curBrightnessValue = android.provider.Settings.System.getInt(
				getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);

		// Ads are queued after setContentView so their containers exist when the tasks run.
		displayAd();
		displayAdSecond();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// BulbLightActivity reads and writes the same SettingStore counter, so both screens share
		// the chosen colour.
		settings.setCounter(counter);
		// system brightness is 0..255, window brightness is 0..1
		setBrightness(curBrightnessValue / 255f);
	}

	@Override
	protected void onPause() {
		super.onPause();
		settings.setCounter(counter);
		setBrightness(curBrightnessValue / 255f);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The saved index must be within 0..12. It is painted without a fade.
		counter = settings.getCounter();
		linear_color.setBackgroundColor(Color.rgb(r[counter], g[counter],
				b[counter]));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Overrides brightness for this window only. The value is 0..1, and a negative value falls
	 * back to the user's setting.
	 */
	private void setBrightness(float brightness) {
		WindowManager.LayoutParams layout = getWindow().getAttributes();
		layout.screenBrightness = brightness;
		getWindow().setAttributes(layout);
	}

	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = touchevent.getX();
			downY = touchevent.getY();
			isColorChange = false;
			break;
		}
		case MotionEvent.ACTION_UP: {
			stopX = touchevent.getX();
			stopY = touchevent.getY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {

			upX = touchevent.getX();
			upY = touchevent.getY();
			// Deltas are measured from the DOWN point, so a drag keeps qualifying once it passes a
			// threshold. A negative deltaX means a rightward drag.
			float deltaX = downX - upX;
			float deltaY = downY - upY;
			// horizontal swipe detection

			if (Math.abs(deltaX) > HORIZONTAL_MIN_DISTANCE) {

				// left or right
				if (deltaX <= 0) {
					if (!isColorChange) {
						// Moving right from 12 wraps to 0, and the fade then starts from entry 12.
						if (counter >= (r.length - 1)) {
							counter = 0;
						} else {
							counter++;
						}
						isColorChange = true;
						Log.i(logTag, "after" + counter);

						final ValueAnimator colorAnimation;
						if (counter == 0) {
							colorAnimation = ValueAnimator
									.ofObject(
											new ArgbEvaluator(),
											Color.rgb(r[r.length - 1],
													g[r.length - 1],
													b[r.length - 1]),
											Color.rgb(r[counter], g[counter],
													b[counter]));
						} else {
							colorAnimation = ValueAnimator
									.ofObject(
											new ArgbEvaluator(),
											Color.rgb(r[counter - 1],
													g[counter - 1],
													b[counter - 1]),
											Color.rgb(r[counter], g[counter],
													b[counter]));
						}

						// Each frame sets the interpolated ARGB value as the background.
						colorAnimation
								.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

									@Override
									public void onAnimationUpdate(
											ValueAnimator animator) {
										linear_color
												.setBackgroundColor((Integer) animator
														.getAnimatedValue());
									}

								});
						colorAnimation.start();
					}
				} else if (deltaX > 0) {
					Log.i(logTag, "Swipe Right to Left");

					if (!isColorChange) {
						// Moving left from 0 wraps to 12. The fade then ends on entry 0, which has
						// the same colour as entry 12.
						if (counter == 0) {
							counter = (r.length - 1);
						} else {
							counter--;
						}
						isColorChange = true;

						final ValueAnimator colorAnimation;
						if (counter == r.length - 1) {
							colorAnimation = ValueAnimator.ofObject(
									new ArgbEvaluator(),
									Color.rgb(r[counter], g[counter],
											b[counter]),
									Color.rgb(r[0], g[0], b[0]));
						} else {
							colorAnimation = ValueAnimator
									.ofObject(
											new ArgbEvaluator(),
											Color.rgb(r[counter + 1],
													g[counter + 1],
													b[counter + 1]),
											Color.rgb(r[counter], g[counter],
													b[counter]));
						}

						colorAnimation
								.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

									@Override
									public void onAnimationUpdate(
											ValueAnimator animator) {
										linear_color
												.setBackgroundColor((Integer) animator
														.getAnimatedValue());
									}

								});
						colorAnimation.start();
					}

				}
			}
			// vertical swipe detection

			if (Math.abs(deltaY) > VERTICAL_MIN_DISTANCE) {

				// top or down
				if (deltaY < 0) { // top to bottom
					// Rounding to two decimals trims float drift from repeated 0.04 steps. For
					// example, 0.65999997 becomes 0.66.
					DecimalFormat dec = new DecimalFormat("###.##",
							DecimalFormatSymbols.getInstance(Locale.US));
					// Locale.US symbols write ASCII digits and a decimal point, which parseFloat
					// accepts whatever the device locale.
					String temp_brightness = dec.format(brightness).replace(',', '.');
					brightness = Float.parseFloat(temp_brightness);

					Log.i(logTag, "Swipe Top to Bottom" + brightness);
					// The step repeats on every MOVE event beyond the threshold. From 0.7 it
					// reaches 0.22, then 0.18, and then stops.
					if (brightness > 0.2) {

						brightness = brightness - brightnessIncreaseValue;
						setBrightness(brightness);

					}

					return false;
				}
				if (deltaY > 0) { // down to top

					DecimalFormat dec = new DecimalFormat("###.##",
							DecimalFormatSymbols.getInstance(Locale.US));
					String temp_brightness = dec.format(brightness).replace(',', '.');
					brightness = Float.parseFloat(temp_brightness);

					Log.i(logTag, "Swipe Bottom to Top" + brightness);

					// Brightening is capped at 1, and Math.min keeps the last step from passing
					// it.
					if (brightness >= 1) {
						brightness = 1;
					} else {
						brightness = Math.min(1, brightness + brightnessIncreaseValue);
					}
					setBrightness(brightness);
					return false;

				}

			}
			// Returned for MOVE events where no vertical step applied, including horizontal-only
			// ones.
			return true;
		}

		}

		return false;
	}

}
