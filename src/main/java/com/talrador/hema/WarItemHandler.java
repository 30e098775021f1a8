/*
 * Plays the button sound once per message; ItemUseClickListener queues one after a war-type item
 * is used.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarItemHandler extends Handler{
		
		final ItemUseClickListener owner;

		WarItemHandler(ItemUseClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}

}
