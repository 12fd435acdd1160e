/*
 * Menu screen. onClick opens one of six light screens through an explicit Intent, chosen by the id
 * of the tapped tile, and the title shows a font loaded from the app's assets. It calls displayAd
 * but not displayAdSecond, so only the first ad task runs here.
 */
package com.belvonia.torchlight;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		findViewById(R.id.ll_bulb).setOnClickListener(this);
		findViewById(R.id.ll_color).setOnClickListener(this);
		findViewById(R.id.ll_police).setOnClickListener(this);
		findViewById(R.id.ll_screen).setOnClickListener(this);
		findViewById(R.id.ll_traffic).setOnClickListener(this);
		findViewById(R.id.ll_switch).setOnClickListener(this);

		TextView tv = (TextView) findViewById(R.id.txt_name);
		// The font file name must match an entry in the app's assets folder exactly, spaces
		// included.
		Typeface face = Typeface.createFromAsset(getAssets(),
				"D3 Euronism Bold.ttf");

		tv.setTypeface(face);

		// Only displayAd is called, so AdContainer_top is never filled on this screen.
		displayAd();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}



	@Override
	public void onClick(View v) {
		// Ids not listed do nothing. Each started screen goes on top of this one, so Back returns
		// to the menu.
		switch (v.getId()) {
		case R.id.ll_color:
			Intent i = new Intent(MainActivity.this, ColorlightActivity.class);
			startActivity(i);
			break;
		case R.id.ll_screen:
			Intent i1 = new Intent(MainActivity.this,
					ScreenLightActivity.class);
			startActivity(i1);
			break;
		case R.id.ll_traffic:
			Intent i2 = new Intent(MainActivity.this,
					WarningLightActivity.class);
			startActivity(i2);
			break;
		case R.id.ll_bulb:
			Intent i3 = new Intent(MainActivity.this, BulbLightActivity.class);
			startActivity(i3);
			break;
		case R.id.ll_police:
			Intent i4 = new Intent(MainActivity.this,
					PoliceLightActivity.class);
			startActivity(i4);
			break;
		case R.id.ll_switch:
			Intent i5 = new Intent(MainActivity.this, FlashLightActivity.class);
			startActivity(i5);
			break;
		}
	}
}
