/*
 * Stand-in for the UC Union mediation SDK, which can't be had here: start marks the SDK started,
 * and ad requests are refused until it is.
 */
package com.ucweb.union.mediation;

import android.content.Context;

public class MediationSdk {

	static boolean started;

	public static void start(Context context) {
		started = true;
	}
}
