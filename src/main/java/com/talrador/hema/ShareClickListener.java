/*
 * Handles the game page's share button. It posts an empty message to a ResultHandler and marks
 * GamePage as no longer in the foreground. It then opens the system chooser with the store link.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class ShareClickListener implements View.OnClickListener{
		
		final GamePage page;
	
		ShareClickListener(GamePage page) {
				this.page = page;
		}

		public void onClick(View v){
			
			Handler h= new ResultHandler(ShareClickListener.this);
			h.sendMessage(h.obtainMessage());	
			// The flag is static on GamePage, so it is cleared for the whole game screen, not just
			// this page.
			GamePage.inForeground = false;
			// Shares this app's store link as plain text through the system chooser.
			Intent i= new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + page.getPackageName());
			page.startActivity(Intent.createChooser(i, null));
			
		}

}
