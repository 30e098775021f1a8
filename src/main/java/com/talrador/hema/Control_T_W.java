/*
 * Reads the two stored item counts once in onCreate, shows them on the water and temperature
 * screen and hands clicks to WaterClickListener and ItemUseListener. The texts are set from those
 * values only here. Back closes the screen and sends one message to a ControlTimerHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrador.hemagrow.R;

/**
 * Water and temperature care. itemCount is the stored "item1" count used by the water button, and
 * count is the stored "item2" count used by the temperature button.
 */
public class Control_T_W extends Activity {
	ImageView waterButton;
	ImageView tempButton;
	TextView countText;
	TextView tempCountText;

	/**
	 * Static, so each new instance replaces it, and any code reading Control_T_W.prefs sees the
	 * latest one.
	 */
	static PrefsHelper prefs;

	int itemCount;
	int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.control_t_w);

		prefs = new PrefsHelper(getApplicationContext());
		// Counts are stored as strings. A missing key gives 0, but a stored value that is not an
		// integer makes parseInt throw and stops onCreate.
		itemCount = Integer.parseInt(prefs.getString("item1", "0"));
		count = Integer.parseInt(prefs.getString("item2", "0"));

		// Must follow the reads above, because initViews writes itemCount and count into the
		// texts.
		initViews();

	}

	void initViews() {
		countText = (TextView) findViewById(R.id.t_water_count);
		countText.setText(""+itemCount);
		tempCountText = (TextView) findViewById(R.id.t_temp_count);
		tempCountText.setText(""+count);

		waterButton = (ImageView) findViewById(R.id.btn_water);
		waterButton.setOnClickListener(new WaterClickListener(this));
		tempButton = (ImageView) findViewById(R.id.btn_temp);
		tempButton.setOnClickListener(new ItemUseListener(this));

	}
	
	@Override
	public void onBackPressed() {
		finish();
		Handler handler = new ControlTimerHandler(this);
		handler.sendMessage(handler.obtainMessage());

	}

}
