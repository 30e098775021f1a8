/*
 * Plays the button sound once per message; ItemUseClickListener queues one after a die-type item
 * is used.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DieItemHandler extends Handler{
		
		final ItemUseClickListener owner;

		DieItemHandler(ItemUseClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}

}
