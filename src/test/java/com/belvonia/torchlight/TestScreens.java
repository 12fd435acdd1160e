package com.belvonia.torchlight;

import android.content.Context;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the device gives the screens under Robolectric.
 */
class TestScreens {

	/**
	 * MediaPlayer.create reads no file here: the siren's media info stands for the device's player.
	 */
	static void registerSiren(Context context) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ context.getPackageName() + "/" + R.raw.police_siren), new ShadowMediaPlayer.MediaInfo(100, 0));
	}
}
