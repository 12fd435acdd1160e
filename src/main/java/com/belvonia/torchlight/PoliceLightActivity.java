/*
 * Flashes the screen in bursts of blue and red separated by black frames, at full window
 * brightness, while a looping siren plays. onCreate reads the system brightness, forces this
 * window to full brightness, posts the flashing runnable on the main-thread handler and starts the
 * sound. The runnable reposts itself, so it keeps running until onDestroy removes it. onPause and
 * onDestroy both put the saved brightness back, and onDestroy also releases the player.
 */
package com.belvonia.torchlight;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class PoliceLightActivity extends BaseActivity{
	RelativeLayout linear_color;
	int cnt=0,flag=0;
	int curBrightnessValue;
	int count=0;
	SettingStore settings;
	MediaPlayer mp;
	Handler handler=new Handler();
	private final Runnable sendData = new Runnable(){
	    public void run(){
	        try {
	        	// Even ticks show a colour and odd ticks show black. cnt 0–2 gives blue and 3–5
	        	// gives red, then cnt wraps from 6 back to 0, so each colour flashes three times.
	        	if(count%2==0) {
					if(cnt<3) {
						linear_color.setBackgroundResource(R.color.blue);
					} else {
						linear_color.setBackgroundResource(R.color.red);
					}
					
					cnt++;
					if(cnt>5) {
						cnt=0;
					} 
				} else {
					linear_color.setBackgroundResource(R.color.black);
				} 
	        	
	        	// A black tick that follows the third flash of a colour (cnt just became 3 or
	        	// wrapped to 0) waits 150 ms instead of 70 ms, which separates the blue burst from
	        	// the red one.
	        	if(cnt==3||cnt==0) {
	        		if(count%2==0) {
	        			handler.postDelayed(this,70);
					} else {
						handler.postDelayed(this,150);
					}
	        	} else {
	        		handler.postDelayed(this,70);
	        	}
	        	
	        	count++;
	        } catch (Exception e) {
	           e.printStackTrace();
	        }
	   }
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.swipescreen);
		linear_color=(RelativeLayout)findViewById(R.id.linear_color);
		curBrightnessValue = Settings.System.getInt( getContentResolver(),Settings.System.SCREEN_BRIGHTNESS,-1 );
		// Full brightness for this window only.
		setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
		handler.post(sendData);
		displayAd();
		displayAdSecond();
		playSound();
	}

	private void playSound() {
		mp = MediaPlayer.create(this, R.raw.police_siren);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	
		mp.setLooping(true);
		mp.start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(sendData);
		// The system setting runs from 0 to 255, while window brightness is a 0–1 fraction, so 128
		// becomes about 0.5. The -1 default gives a negative value, which tells the window to use
		// the normal brightness.
		setBrightness(curBrightnessValue / 255f);
		// The player only exists once playSound has run.
		if(mp!=null) {
			mp.stop();
			mp.release();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		setBrightness(curBrightnessValue / 255f);
	}
	
	private void setBrightness(float value) {
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.screenBrightness = value;
        getWindow().setAttributes(layout);
    }

}
