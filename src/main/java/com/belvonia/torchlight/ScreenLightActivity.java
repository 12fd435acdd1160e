/*
 * Toggles a screen light each time the switch image is tapped. The tap paints one background view
 * and swaps the switch icon at once, then posts a one-shot runnable that, 60 ms later, flips
 * isLightOn and paints the other view. The activity also loads a banner into adView and calls the
 * base-class ad methods.
 */
package com.belvonia.torchlight;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ScreenLightActivity extends BaseActivity implements View.OnClickListener{
	Handler handler=new Handler();
	boolean isLightOn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenlightscreen);
		findViewById(R.id.btnSwitch).setOnClickListener(this);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		displayAd();
		displayAdSecond();
	}
	
	private final Runnable sendData = new Runnable(){
		public void run(){
			try {
				if(isLightOn) {
					isLightOn = false;
					findViewById(R.id.main_inner).setBackgroundColor(Color.WHITE);
				} else {
					isLightOn = true;
					findViewById(R.id.main_screen).setBackgroundColor(getResources().getColor(R.color.black));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.btnSwitch:
				// isLightOn is read before the delayed runnable flips it. When it is false,
				// main_inner turns black and the icon shows switchon, and 60 ms later main_screen
				// turns black and isLightOn becomes true.
				if(isLightOn) {
					findViewById(R.id.main_screen).setBackgroundColor(Color.WHITE);
					((ImageView)findViewById(R.id.btnSwitch)).setImageResource(R.drawable.switchoff);
				} else {
					findViewById(R.id.main_inner).setBackgroundColor(getResources().getColor(R.color.black));
					((ImageView)findViewById(R.id.btnSwitch)).setImageResource(R.drawable.switchon);
				}
				// The runnable does not repost itself. Two taps within 60 ms both read the same
				// state and queue two flips.
				handler.postDelayed(sendData, 60);
			break;
		}
	}
}
