/*
 * A click opens WarPage, queues the button sound, and clears GamePage.inForeground so
 * StatusUpdateTask skips its death checks.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class WarPageClickListener implements View.OnClickListener{
		
		final GamePage page;
		
		 WarPageClickListener(GamePage page) {
			 this.page = page;
		}

		public void onClick(View v){
			Intent i= new Intent(page, WarPage.class);
			page.startActivity(i);
			Handler h= new WarPageHandler(WarPageClickListener.this);
			h.sendMessage(h.obtainMessage());
			GamePage.inForeground = false;
		}

}
