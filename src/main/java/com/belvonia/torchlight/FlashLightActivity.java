/*
 * Switches the camera torch from one switch image: each click flips isLightOn through setTorch,
 * which asks the camera service to set the first listed camera's torch and then shows the on or
 * off drawable. onDestroy turns the torch off.
 */
package com.belvonia.torchlight;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class FlashLightActivity extends BaseActivity implements View.OnClickListener{
	boolean isLightOn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashlightscreen);
		findViewById(R.id.btnSwitch).setOnClickListener(this);
		displayAd();
		displayAdSecond();
	}

	/**
	 * Turns the torch of the first camera on or off, then shows the matching switch image.
	 */
	private void setTorch(boolean on) {
		try {
			CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
			// With no camera listed, index 0 throws; like any failure here, it is printed and
			// leaves isLightOn and the image as they were.
			cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
			isLightOn = on;
			((ImageView)findViewById(R.id.btnSwitch)).setImageResource(on ? R.drawable.switchon : R.drawable.switchoff);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.btnSwitch:
				setTorch(!isLightOn);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		setTorch(false);
	}
}
