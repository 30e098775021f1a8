package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class GameModeConfirmNoListener implements View.OnClickListener{

	final GameModeConfirm confirm;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	GameModeConfirmNoListener(GameModeConfirm confirm) {
		this.confirm = confirm;
	}

	@Override
	public void onClick(View view) {
		
		// Cleared before finish(). This is the opposite of the confirm button, which sets it true.
		GameMode.shouldFinish = false;
		
		confirm.finish();
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new GameModeConfirmNoDelayHandler(this);
		// Queued after finish(), so the sound plays once onClick returns.
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
