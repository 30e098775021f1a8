/*
 * Opens NeedLevelUp from the hema catalogue on a click, then posts a message to a new
 * DoGamHemaNeedLevelUpDelayHandler so the button sound plays after this click returns.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class DoGamHemaNeedLevelUpListener implements View.OnClickListener{

	final DoGamHema hema;
	
	DoGamHemaNeedLevelUpListener(DoGamHema hema) {
		this.hema = hema;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(hema, NeedLevelUp.class);
		hema.startActivity(intent);
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new DoGamHemaNeedLevelUpDelayHandler(this);
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
