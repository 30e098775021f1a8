package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class DoGamHemaItemClickListener implements View.OnClickListener{
	
	final DoGamHema hema;
	private final int position;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	DoGamHemaItemClickListener(DoGamHema hema, int position) {
		this.hema = hema;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		// Static value is set before startActivity, so it is in place before the new screen is
		// created.
		DoGamHema.hemaIndex = position;
		
		Intent intent = new Intent(hema, DoGamHemaDetail.class);
		hema.startActivity(intent);

		// 버튼 클릭시 소리 재생
		Handler delayHandler = new DoGamHemaItemClickDelayHandler(this);
		// The sound is queued after startActivity and plays once this click returns.
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
