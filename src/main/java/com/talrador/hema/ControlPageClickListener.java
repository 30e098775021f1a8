/*
 * Opens Control_T_W from GamePage, queues the button sound, and clears GamePage.inForeground on
 * each click.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class ControlPageClickListener implements View.OnClickListener{
		
		final GamePage page;
	
		ControlPageClickListener(GamePage page) {
			this.page = page;
		}

		/**
		 * The sound plays only after onClick returns, because the handler queues onto this
		 * thread's Looper.
		 */
		public void onClick(View v){
			Intent i= new Intent(page, Control_T_W.class);
			page.startActivity(i);
			Handler h= new ControlPageHandler(ControlPageClickListener.this);
			h.sendMessage(h.obtainMessage());
			GamePage.inForeground = false;
		}

}
