/*
 * Starts the mediation SDK with the given context and is called from the application's onCreate.
 */
package com.welnero.ucunionsdk;

import android.content.Context;

import com.ucweb.union.mediation.MediationSdk;

public class UcUnionAdSdkApplication {
	public static void InitMediationSDK(Context context) {
		MediationSdk.start(context);
	}
}
