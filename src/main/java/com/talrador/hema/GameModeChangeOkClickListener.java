package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class GameModeChangeOkClickListener implements View.OnClickListener{

	final GameModeChangeOk ok;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	GameModeChangeOkClickListener(GameModeChangeOk ok) {
		this.ok = ok;
	}

	@Override
	public void onClick(View view) {
		
		// Set before finish(), so the flag is already true when this screen closes.
		GameModeConfirm.modeChanged = true;
		
		// 창 강제 종료
		ok.finish();
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new GameModeChangeOkDelayHandler(this);
		// Queued after finish(), so the sound plays once onClick returns.
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
