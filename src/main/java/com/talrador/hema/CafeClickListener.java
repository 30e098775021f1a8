/*
 * A click queues the button sound, marks GamePage as not in the foreground, then opens CafePage.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class CafeClickListener implements View.OnClickListener{
		
		final GamePage page;
	
		CafeClickListener(GamePage page) {
				this.page = page;
		}

		public void onClick(View v){
			
			Handler h= new CafeClickHandler(CafeClickListener.this);
			h.sendMessage(h.obtainMessage());	
			// StatusUpdateTask runs its death checks only while this flag is true.
			GamePage.inForeground = false;
			Intent i= new Intent(page, CafePage.class);
			page.startActivity(i);
			
		}

}
