/*
 * A click opens MarketPage, queues the button sound, and clears GamePage.inForeground, which
 * pauses StatusUpdateTask's death checks.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class MarketClickListener implements View.OnClickListener{
		
		final GamePage page;
		
		MarketClickListener(GamePage page) {
			this.page = page;
		}
		
	public void onClick(View v){
			
			Intent i=new Intent(page, MarketPage.class);
			page.startActivity(i);
			Handler h= new MarketClickHandler(MarketClickListener.this);
			h.sendMessage(h.obtainMessage());
			GamePage.inForeground = false;
		}

	}
