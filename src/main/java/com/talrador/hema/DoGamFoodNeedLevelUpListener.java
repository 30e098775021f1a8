/*
 * Opens the NeedLevelUp screen from the food catalogue on a click. It then posts one message to a
 * new DoGamFoodNeedLevelUpDelayHandler, which plays the button sound on a later pass of the
 * message queue.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class DoGamFoodNeedLevelUpListener implements View.OnClickListener{

	final DoGamfood gamfood;
	
	DoGamFoodNeedLevelUpListener(DoGamfood gamfood) {
		this.gamfood = gamfood;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(gamfood, NeedLevelUp.class);
		gamfood.startActivity(intent);
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new DoGamFoodNeedLevelUpDelayHandler(this);
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
