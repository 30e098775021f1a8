package com.talrador.hema;

import android.widget.CompoundButton;

class GameModeUncheckOneListener implements CompoundButton.OnCheckedChangeListener{

	final GameMode mode;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	GameModeUncheckOneListener(GameMode mode) {
		this.mode = mode;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {

		// Acts only on checking. Unchecking leaves the other radio as it was, so both may end
		// unchecked.
		if(isChecked == true){
			mode.modeOneRadio.setChecked(false);
		}
	}
}
