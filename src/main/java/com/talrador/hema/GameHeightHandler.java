/*
 * Runs GamePage.updateGameHeight on the handler's thread for each delivered message.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameHeightHandler extends Handler {

	final MyGameView view;
	GameHeightHandler(MyGameView act){
		view = act;
	}
	
	@Override
	public void handleMessage(Message msg){
		GamePage.updateGameHeight();
	}
	
}
