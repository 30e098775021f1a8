/*
 * Uses one water item per click when the control still has items and GamePage.waterCount is not 5.
 * It posts a message to a GameScreenHandler, decrements and shows itemCount, and commits that
 * count under "item1" with the click time under "watertime".
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WaterClickListener implements View.OnClickListener {

	final Control_T_W view;
	WaterClickListener(Control_T_W act){
		view = act;
	}
	
	@Override
	public void onClick(View arg0) {

		if(view.itemCount == 0 || GamePage.waterCount == 5){
			
			
		}else{

			Handler GSH = new GameScreenHandler(this);
			Message message = GSH.obtainMessage();
			GSH.sendMessage(message);
			
			view.itemCount--;
			view.countText.setText(""+view.itemCount);
			
			Control_T_W.prefs.putString("item1", ""+view.itemCount);
			Control_T_W.prefs.putString("watertime", ""+System.currentTimeMillis());	
			Control_T_W.prefs.commit();
			
			// The increment is guarded separately, so this listener never raises waterCount past
			// 5.
			if(GamePage.waterCount < 5){
				GamePage.waterCount++;
			}
			
		}

	}

}
