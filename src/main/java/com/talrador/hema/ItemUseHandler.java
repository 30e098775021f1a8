/*
 * Plays the cancel sound for every message it receives, whatever the message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ItemUseHandler extends Handler{
		
		final ItemUse itemUse;
		ItemUseHandler(ItemUse itemUse) {
			this.itemUse = itemUse;
		}
	
	public void handleMessage(Message msg){
			
		GamePage.playCancelSound();
	}
}
