/*
 * Plays the button sound for each message RankingClickListener sends; the message contents are
 * ignored.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RankingClickHandler extends Handler{
		
		final RankingClickListener owner;

		RankingClickHandler(RankingClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}

}
