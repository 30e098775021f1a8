/*
 * Plays the button sound for each message; DoGamHemaNeedLevelUpListener posts one after opening
 * the level-up screen from the hema catalogue.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamHemaNeedLevelUpDelayHandler extends Handler {

	final DoGamHemaNeedLevelUpListener listener;

	DoGamHemaNeedLevelUpDelayHandler(DoGamHemaNeedLevelUpListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}

}
