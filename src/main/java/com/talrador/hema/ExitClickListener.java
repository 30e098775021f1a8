/*
 * A click calls page.startWorker, then a_2.a with the page, queues the button sound, clears
 * inForeground, and overwrites GamePage.grade with a fixed string.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

import com.igaworks.adpopcorn.a_2;

class ExitClickListener implements View.OnClickListener{
		
		final GamePage page;
		ExitClickListener(GamePage page) {
			this.page = page;
		}
		public void onClick(View v){
			page.startWorker();
			a_2.a(page);
			Handler h= new ExitHandler(ExitClickListener.this);
			h.sendMessage(h.obtainMessage());	

			GamePage.inForeground = false;
			GamePage.grade= "스레드중지";
		}

}
