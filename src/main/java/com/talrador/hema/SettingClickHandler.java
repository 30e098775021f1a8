/*
 * Plays the button sound for each message SettingClickListener sends, on the Looper of the thread
 * that created the handler.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class SettingClickHandler extends Handler{
		
		final SettingClickListener owner;

		SettingClickHandler(SettingClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}

}
