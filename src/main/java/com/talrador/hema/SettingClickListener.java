/*
 * A click queues the button sound, clears GamePage.inForeground so StatusUpdateTask skips its
 * death checks, then opens Setting.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class SettingClickListener implements View.OnClickListener{
		
		final GamePage page;
		
		SettingClickListener(GamePage page) {
			this.page = page;
		}
		public void onClick(View v){
			
				Handler h= new SettingClickHandler(SettingClickListener.this);
				h.sendMessage(h.obtainMessage());	
				GamePage.inForeground = false;
				Intent i= new Intent(page, Setting.class);
				page.startActivity(i);
			
		}
	}
