/*
 * Starts the mediation ad SDK when the application process is created, before any activity runs.
 */
package com.belvonia.torchlight;

import android.app.Application;

import com.welnero.ucunionsdk.UcUnionAdSdkApplication;

public class TorchApplication extends Application{
	public TorchApplication() {
		super();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		UcUnionAdSdkApplication.InitMediationSDK(this);
	}
}
