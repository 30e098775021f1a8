/*
 * A click starts DoGamPage, queues the button sound through DoGamPageHandler, and clears
 * GamePage.inForeground so StatusUpdateTask skips its death checks.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class DoGamPageClickListener implements View.OnClickListener{
		
		
		final GamePage page;
		
		 DoGamPageClickListener(GamePage page) {
			 this.page = page;
		}
		 public void onClick(View v){
				Intent i= new Intent(page, DoGamPage.class);
				page.startActivity(i);
				Handler h= new DoGamPageHandler(DoGamPageClickListener.this);
				h.sendMessage(h.obtainMessage());
				GamePage.inForeground = false;
			}

}
