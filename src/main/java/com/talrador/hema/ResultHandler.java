/*
 * Plays the button sound for every message; it is constructed with a ShareClickListener as its
 * owner.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler{
		
		final ShareClickListener owner;

		ResultHandler(ShareClickListener owner){
			
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}


}
