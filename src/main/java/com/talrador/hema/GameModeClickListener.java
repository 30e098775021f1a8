/*
 * A click queues the button sound, then opens GameMode for a result, with a "login" extra set to
 * "gamepage".
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class GameModeClickListener implements View.OnClickListener{

	final GamePage page;
	
	GameModeClickListener(GamePage page){
		this.page = page;
	}
	
	public void onClick(View v){
			Handler h= new GameModeClickHandler(GameModeClickListener.this);
			h.sendMessage(h.obtainMessage());	
			Intent i= new Intent(page, GameMode.class);
			i.putExtra("login", "gamepage");
			// Request code 1 identifies this launch when the result comes back to GamePage's
			// onActivityResult.
			page.startActivityForResult(i, 1);
	}
}
