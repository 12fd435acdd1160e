package com.belvonia.torchlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * What the device gives the screens under Robolectric, and the time that passes on its main looper.
 */
class TestScreens {

	/**
	 * MediaPlayer.create reads no file here: the siren's media info stands for the device's player.
	 */
	static void registerSiren(Context context) {
		// The key must match the siren's resource URI, package name then raw id; the media info
		// means a 100 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ context.getPackageName() + "/" + R.raw.police_siren), new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** Runs what the main looper has due within the next millis. */
	static void after(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
