/*
 * A click starts Ranking_Page, queues the button sound through RankingClickHandler, and clears
 * GamePage.inForeground so StatusUpdateTask skips its death checks.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class RankingClickListener implements View.OnClickListener{
		
		final GamePage page;
		
		RankingClickListener(GamePage page) {
			this.page = page;
		}
		
		public void onClick(View v){
			
			
		Intent i= new Intent(page, Ranking_Page.class);
		page.startActivity(i);
		Handler h= new RankingClickHandler(RankingClickListener.this);
		h.sendMessage(h.obtainMessage());	
			GamePage.inForeground = false;
		}
	}
