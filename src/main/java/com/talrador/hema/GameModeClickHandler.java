/*
 * Plays the button sound for every message GameModeClickListener sends; nothing in the message is
 * read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeClickHandler extends Handler{
		
		final GameModeClickListener owner;

		GameModeClickHandler(GameModeClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}
	
}
