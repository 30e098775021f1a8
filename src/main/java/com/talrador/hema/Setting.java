/*
 * Holds the sound settings: background music and sound effects, each an on/off radio pair backed
 * by the "backsound" or "sesound" preference string, plus a privacy button. initViews attaches the
 * four change listeners first and then checks the radios to match the stored values. settings is
 * static, so each onCreate replaces it, and it is reachable through the class.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RadioButton;

import com.talrador.hemagrow.R;

public class Setting extends Activity
{
	RadioButton backSoundOnRadio;
	RadioButton backSoundOffRadio;
	RadioButton seOnRadio;
	RadioButton seOffRadio;
	Button privacyButton;
	/**
	 * Static and reassigned on every onCreate; it is built from the application context, so it
	 * does not hold this activity.
	 */
	static PrefsHelper settings;
	

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {    
        super.onCreate(savedInstanceState);
    
        setContentView(R.layout.setting);

        settings = new PrefsHelper(getApplicationContext());	
        
        initViews();
    }
    
    void initViews()
    {
    	backSoundOnRadio = (RadioButton) findViewById(R.id.radio_backOn);
    	backSoundOnRadio.setOnCheckedChangeListener(new BackSoundOnListener(this));
    	
    	backSoundOffRadio = (RadioButton) findViewById(R.id.radio_backOff);
    	backSoundOffRadio.setOnCheckedChangeListener(new BackSoundOffListener(this));
    	
    	seOnRadio = (RadioButton) findViewById(R.id.radio_SeOn);
    	seOnRadio.setOnCheckedChangeListener(new SoundEffectOnListener(this));
    	
    	seOffRadio = (RadioButton) findViewById(R.id.radio_SeOff);
    	seOffRadio.setOnCheckedChangeListener(new SoundEffectOffListener(this));
    	
 	
    	System.out.println("머여 ㅡㅡ" + settings.getString("backsound", "1"));
    	
    	// The listeners are already attached, and setChecked fires OnCheckedChangeListener
    	// whenever the state changes, so syncing from preferences can invoke them. A missing key
    	// counts as "1" (on); any other stored value, such as "0", shows off.
    	if(settings.getString("backsound", "1").equals("1"))
    	{
    		backSoundOnRadio.setChecked(true);
    		backSoundOffRadio.setChecked(false);

    	}
    	else
    	{
    		backSoundOnRadio.setChecked(false);
    		backSoundOffRadio.setChecked(true);
    	}
    	
    	// The same rule applies to "sesound": a missing key or "1" means on, and anything else
    	// means off.
    	if(settings.getString("sesound", "1").equals("1"))
    	{
    		seOnRadio.setChecked(true);
    		seOffRadio.setChecked(false);

    	}
    	else
    	{
    		seOnRadio.setChecked(false);
    		seOffRadio.setChecked(true);
    	}
    	
    	privacyButton = (Button)findViewById(R.id.btn_privacy);
    	privacyButton.setOnClickListener(new PrivacyClickListener(this));
    	
		
        
    }
   
	@Override
	public void onBackPressed() {

		finish();
		
		// The message is queued and handled after this method returns, once finish() has been
		// requested.
		Handler handler = new SettingHandler(this);
		handler.sendMessage(handler.obtainMessage());
		
		return;

	}
   

}
