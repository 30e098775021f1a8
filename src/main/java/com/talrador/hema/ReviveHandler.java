/*
 * Plays the cancel sound once for each message ReviveClickListener queues.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ReviveHandler extends Handler{
		
		final ReviveClickListener owner;

		ReviveHandler(ReviveClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playCancelSound();
	}

}
