/*
 * Full-screen colour light with a bulb image whose opacity rises and falls with the brightness.
 * Horizontal drags step counter through the 13 parallel r/g/b entries and animate the background
 * of linear_color from the old colour to the new one. Vertical drags move the window brightness in
 * 0.04 steps and the bulb alpha in steps of 30. The colour index goes to SettingStore on pause and
 * destroy and is read back in onResume, which repaints the background; pause and destroy also put
 * back the system brightness read in onCreate.
 */
package com.belvonia.torchlight;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressLint("NewApi")
public class BulbLightActivity extends BaseActivity {

	private static final String logTag = "SwipeDetector";
	

	float x1, y1, y2, x2;
	/**
	 * Index into r/g/b, kept within 0..12 by the wrap-around in onTouchEvent.
	 */
	int counter = 0;
	/**
	 * Index i gives the colour Color.rgb(r[i], g[i], b[i]). Entries 0 and 12 are both (255, 0, 0),
	 * so wrapping between the ends shows no jump.
	 */
	final int[] r = { 255, 255, 255, 127, 0, 0, 0, 0, 0, 127, 255, 255, 255 };
	final int[] g = { 0, 127, 255, 255, 255, 255, 255, 127, 0, 0, 0, 0, 0 };
	final int[] b = { 0, 0, 0, 0, 0, 127, 255, 255, 255, 255, 255, 127, 0 };
	SettingStore settings;
	/**
	 * Holds -1 when the setting cannot be read. -1 / 255f is negative, which leaves the window on
	 * the user's preferred brightness.
	 */
	int curBrightnessValue;
	float brightness = 0.7f;
	/**
	 * Reset on every ACTION_DOWN, so one drag changes the colour at most once, however many MOVE
	 * events pass the threshold.
	 */
	boolean isColorChange;
	float brightnessIncreaseValue = 0.04f;
	int opaqueIncreaseValue = 30;
	RelativeLayout linear_color;

	private float downX, downY, upX, upY, stopX, stopY;

	private float HORIZONTAL_MIN_DISTANCE = 5;
	private float VERTICAL_MIN_DISTANCE = 100;
	ImageView img_bulb_light;

	/**
	 * Bulb image alpha in 0..255. It starts at 0, which hides the bulb until the first upward
	 * drag.
	 */
	int opaque_counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bult_light_screen);


		img_bulb_light = (ImageView) findViewById(R.id.img_bulb_light);

		// setImageAlpha exists from Jelly Bean on. Older versions use setAlpha(int), which takes
		// the same 0..255 range.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			img_bulb_light.setAlpha(opaque_counter);
		} else {
			img_bulb_light.setImageAlpha(opaque_counter);
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		linear_color = (RelativeLayout) findViewById(R.id.linear_color);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// swipe thresholds scale with the screen size
		HORIZONTAL_MIN_DISTANCE = width / 2;
		// Integer division sets the thresholds. For example, a 1080 x 1920 screen needs a 540 px
		// horizontal drag and a 160 px vertical one.
		VERTICAL_MIN_DISTANCE = height / 12;

		settings = SettingStore.getInstance(this);
		curBrightnessValue = android.provider.Settings.System.getInt(
				getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
		Log.i("dafd", Build.VERSION.SDK_INT + "");



		// Both ad tasks are queued after setContentView, so their lookups find this layout's
		// containers.
		displayAd();
		displayAdSecond();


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
			// Both deltas are measured from the DOWN point, not from the previous MOVE. A negative
			// deltaX means the finger moved right.
			float deltaX = downX - upX;
			float deltaY = downY - upY;
			// horizontal swipe detection

			if (Math.abs(deltaX) > HORIZONTAL_MIN_DISTANCE) {

				// left or right
				if (deltaX <= 0) {
					if (!isColorChange) {
						// Stepping right from 12 wraps to 0.
						if (counter >= (r.length - 1)) {
							counter = 0;
						} else {
							counter++;
						}
						isColorChange = true;
						Log.i(logTag, "after" + counter);

						final ValueAnimator colorAnimation;
						// At index 0 the previous colour is entry 12, so the fade runs from 12 to
						// 0.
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

						// Each animation frame paints the interpolated ARGB value as the
						// background.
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
						// Stepping left from 0 wraps to 12.
						if (counter == 0) {
							counter = (r.length - 1);
						} else {
							counter--;
						}
						isColorChange = true;

						final ValueAnimator colorAnimation;
						// After wrapping to 12, the fade ends on entry 0, which holds the same
						// colour as entry 12.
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
			try {
				if (Math.abs(deltaY) > VERTICAL_MIN_DISTANCE) {
					Log.i(logTag, "deltaY " + deltaY);
					Log.i(logTag, "VERTICAL_MIN_DISTANCE "
							+ VERTICAL_MIN_DISTANCE);

					// top or down
					if (deltaY < 0) { // top to bottom

						// Rounds to at most two decimals with a '.' separator, so float drift from
						// repeated 0.04 steps is cut off. For example, 0.65999997 becomes 0.66.
						DecimalFormat dec = new DecimalFormat("###.##",
								DecimalFormatSymbols.getInstance(Locale.US));
						String temp_brightness = dec.format(brightness).replace(',', '.');

						if (temp_brightness.equals("0,7")) {

							temp_brightness = "0.7";

						}

						brightness = Float.parseFloat(temp_brightness);

						Log.i(logTag,
								"Swipe Top to Bottom" + opaque_counter);

						// Dimming runs on every MOVE event past the threshold. Starting from 0.7,
						// the value falls to 0.22, steps once more to 0.18 and then stops.
						if (brightness > 0.2) {
							brightness = brightness - brightnessIncreaseValue;
							setBrightness(brightness);
						}

						if (opaque_counter > 0) {

							// Alpha drops by 30 and is clamped at 0. For example, 20 - 30 gives 0.
							opaque_counter = opaque_counter
									- opaqueIncreaseValue;

							if (opaque_counter <= 0) {
								opaque_counter = 0;
							}

							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
								img_bulb_light.setAlpha(opaque_counter);
							} else {
								img_bulb_light.setImageAlpha(opaque_counter);
							}

						}

						return false;
					}
					if (deltaY > 0) { // down to top

						DecimalFormat dec = new DecimalFormat("###.##",
								DecimalFormatSymbols.getInstance(Locale.US));
						String temp_brightness = dec.format(brightness).replace(',', '.');

						if (temp_brightness.equals("0,7")) {

							temp_brightness = "0.7";

						}

						brightness = Float.parseFloat(temp_brightness);

						Log.i(logTag,
								"Swipe Bottom to Top" + opaque_counter);

						// Brightening is capped at 1.
						if (brightness >= 1) {
							brightness = 1;
						} else {
							brightness = Math.min(1, brightness
									+ brightnessIncreaseValue);
						}

						setBrightness(brightness);

						if (opaque_counter <= 255) {

							// From 240 upward the alpha jumps straight to 255, because +30 would
							// leave the 0..255 range: 210 becomes 240, then 255.
							if (opaque_counter >= 240) {

								opaque_counter = 255;

							} else {

								opaque_counter = opaque_counter
										+ opaqueIncreaseValue;

							}

							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
								img_bulb_light.setAlpha(opaque_counter);
							} else {
								img_bulb_light.setImageAlpha(opaque_counter);
							}

						}

						return false;
					}

				}
			} catch (Exception e) {
			}
			return true;
		}

		}

		return false;
	}

	/**
	 * Changes brightness for this window only. The value is 0..1, and a negative value hands
	 * control back to the user's setting.
	 */
	private void setBrightness(float brightness) {
		WindowManager.LayoutParams layout = getWindow().getAttributes();
		layout.screenBrightness = brightness;
		getWindow().setAttributes(layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// ColorlightActivity uses the same SettingStore counter, so the colour carries over
		// between the two screens.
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
		// The stored index must lie within 0..12, the range of the arrays. It is painted at once,
		// with no fade.
		counter = settings.getCounter();
		linear_color.setBackgroundColor(Color.rgb(r[counter], g[counter],
				b[counter]));
	}


}
