/*
 * Plays the button sound for each message RankUpClickListener sends, on the Looper of the thread
 * that created the handler.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RankUpClickHandler extends Handler{
		
		final RankUpClickListener owner;

		RankUpClickHandler(RankUpClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}


}
