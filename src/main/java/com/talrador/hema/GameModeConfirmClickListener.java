package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class GameModeConfirmClickListener implements View.OnClickListener{

	final GameModeConfirm confirm;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	GameModeConfirmClickListener(GameModeConfirm confirm) {
		this.confirm = confirm;
	}

	@Override
	public void onClick(View view) {

		// 버튼 클릭시 소리 재생
		Handler delayHandler = new GameModeConfirmDelayHandler(this);
		delayHandler.sendMessage(delayHandler.obtainMessage());
		
		// 저장된 게임 모드를 반대 모드로 바꾼다.
		if(confirm.store.getString("gamemode", "1").equals("1")){			
			confirm.store.put("gamemode", "2");
			confirm.store.commit();
		}
		else{
			confirm.store.put("gamemode", "1");
			confirm.store.commit();
		}
		
		// Set before GameModeChangeOk starts, so it is true while that screen is shown.
		GameMode.shouldFinish = true;
		
		Intent intent = new Intent(confirm, GameModeChangeOk.class);
		// Opened for a result with request code 1; this confirm screen is not finished here.
		confirm.startActivityForResult(intent, 1);
	}
}
