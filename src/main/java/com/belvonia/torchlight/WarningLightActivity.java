/*
 * Blinks two lamp images in turn. onCreate finds both images and posts the runnable immediately,
 * so the first frame appears without delay. Each run flips flag, swaps the two backgrounds and
 * queues the next run, and onDestroy stops the cycle.
 */
package com.belvonia.torchlight;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class WarningLightActivity extends BaseActivity{
	ImageView img1,img2;
	boolean flag;
	Handler handler=new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warning_light_screen);
		img1=(ImageView)findViewById(R.id.btnSwitch_1);
		img2=(ImageView)findViewById(R.id.btnSwitch_2);
		handler.post(sendData);
		displayAd();
		displayAdSecond(); 
	}
	
	/**
	 * Swaps the two lamps every 700 ms until onDestroy removes the callback.
	 */
	private final Runnable sendData = new Runnable(){
		public void run(){
			try {
				// flag starts false, so the first run lights img1.
				if(flag) {
					flag = false;
					img1.setBackgroundResource(R.drawable.w_warning_light_off);
					img2.setBackgroundResource(R.drawable.w_warning_light_on);
				} else {
					flag = true;
					img1.setBackgroundResource(R.drawable.w_warning_light_on);
					img2.setBackgroundResource(R.drawable.w_warning_light_off);
				}
				// Reposting itself keeps the blink running while the screen lives.
				handler.postDelayed(sendData, 700);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, the self-reposting runnable would keep changing views after the activity
		// is destroyed.
		handler.removeCallbacks(sendData);
	}
}
