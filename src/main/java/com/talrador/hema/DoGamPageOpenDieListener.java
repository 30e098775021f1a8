package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class DoGamPageOpenDieListener implements View.OnClickListener{
	
	final DoGamPage page;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	DoGamPageOpenDieListener(DoGamPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {

		// Starts DoGamDie on top of this page; the page stays open beneath it.
		Intent intent = new Intent(page, DoGamDie.class);
		page.startActivity(intent);
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new DoGamPageOpenDieDelayHandler(this);
		// Queued, so the sound plays after onClick returns.
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
