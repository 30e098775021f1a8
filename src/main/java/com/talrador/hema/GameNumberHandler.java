/*
 * Runs GamePage.updateGameNumbers on the handler's thread for each delivered message.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameNumberHandler extends Handler {

	final MyGameView view;
	GameNumberHandler(MyGameView act){
		view = act;
	}
	
	@Override
	public void handleMessage(Message msg){
		GamePage.updateGameNumbers();
	}
	
}
