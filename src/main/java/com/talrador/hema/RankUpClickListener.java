/*
 * A click opens RankUpConfirmPage, queues the button sound, and clears GamePage.inForeground so
 * StatusUpdateTask skips its death checks.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class RankUpClickListener implements View.OnClickListener{
		
		final GamePage page;
	
			RankUpClickListener(GamePage page) {
			this.page = page;
		}
		
	public void onClick(View v){
		Intent i=new Intent(page, RankUpConfirmPage.class);
		page.startActivity(i);
		Handler h= new RankUpClickHandler(RankUpClickListener.this);
		h.sendMessage(h.obtainMessage());	
		GamePage.inForeground = false;
	}
}
