package com.belvonia.torchlight;

import android.content.Context;

public class Util {

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * True when the Play Store installed this package.
	 */
	public static boolean isStoreVersion(Context context) {
		// The constant comes first, so a null installer name gives false instead of throwing.
		return "com.android.vending".equals(context.getPackageManager()
				.getInstallerPackageName(context.getPackageName()));
	}
}
