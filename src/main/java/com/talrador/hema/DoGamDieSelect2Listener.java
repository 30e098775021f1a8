/*
 * On click, sets DoGamDie.selectedDie to 2 and starts DoGamDieDetail, then queues a message to
 * DoGamDieSelect2Handler, which calls GamePage.playButtonSound after onClick returns.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class DoGamDieSelect2Listener implements View.OnClickListener {

	final DoGamDie die ;
	
	DoGamDieSelect2Listener(DoGamDie die) {
		this.die = die;
	}
	
	@Override
	public void onClick(View arg0) {
		
		die.selectedDie = 2 ;
		Intent intent = new Intent(die, DoGamDieDetail.class);
		die.startActivity(intent);

		Handler h = new DoGamDieSelect2Handler(this);
		h.sendMessage(h.obtainMessage());
		
	}

}
