package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class DoGamFoodItemClickListener implements View.OnClickListener{

	final DoGamfood gamfood;
	private final int position;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	DoGamFoodItemClickListener(DoGamfood gamfood, int position) {
		this.gamfood = gamfood;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		// Static value is set before startActivity, so it is in place before the new screen is
		// created.
		DoGamfood.selectedFood = position;
		
		Intent intent = new Intent(gamfood, DoGamFoodDetail.class);
		gamfood.startActivity(intent);

		// 버튼 클릭시 소리 재생
		Handler delayHandler = new DoGamFoodItemClickDelayHandler(this);
		// The sound is queued after startActivity and plays once this click returns.
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
