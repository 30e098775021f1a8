/*
 * Runs GamePage.refreshGameScreen on the handler's thread for each delivered message.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameRefreshHandler extends Handler {

	final MyGameView view;
	GameRefreshHandler(MyGameView act){
		view = act;
	}
	
	@Override
	public void handleMessage(Message msg){
		GamePage.refreshGameScreen();
	}
	
}
