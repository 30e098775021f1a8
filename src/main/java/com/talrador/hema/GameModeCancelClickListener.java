/*
 * Handles cancel on the game mode screen. When loginFlag is "1" the choice is required, so a short
 * toast says so and the screen stays open. For any other flag, GamePage.exitRequested is cleared
 * and the screen closes. The cancel sound is queued in both cases.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

class GameModeCancelClickListener implements View.OnClickListener{

	final GameMode mode;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	GameModeCancelClickListener(GameMode mode) {
		this.mode = mode;
	}

	@Override
	public void onClick(View view) {
		mode.getIntent();
		
		if(!mode.loginFlag.equals("1")){			
			System.out.println("취소~");
			
			GamePage.exitRequested = false;
		}
		
		if(mode.loginFlag.equals("1")){	
			Toast toast = Toast.makeText(mode.getApplicationContext(),
					"필수 선택란입니다.", Toast.LENGTH_SHORT);
			toast.show();
		}
		else{
			mode.finish();
		}	
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new GameModeCancelDelayHandler(this);
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
