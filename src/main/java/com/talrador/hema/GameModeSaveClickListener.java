/*
 * Saves or confirms the game mode choice after playing the button sound. With loginFlag "1", the
 * checked radio is stored under "gamemode" as "1" or "2" and the screen closes. Otherwise, a
 * checked radio that differs from value opens GameModeConfirm for a result, and a match just
 * closes the screen.
 */
package com.talrador.hema;

import android.content.Intent;
import android.view.View;

class GameModeSaveClickListener implements View.OnClickListener{

	final GameMode mode;
	/**
	 * This is the mode string checked against the radios. For example, with mode one checked and
	 * value "2", GameModeConfirm opens; with mode one checked and value "1", the screen just
	 * closes.
	 */
	private final String value;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	GameModeSaveClickListener(GameMode mode, String value) {
		this.mode = mode;
		this.value = value;
	}

	@Override
	public void onClick(View view) {
		
		// 버튼 클릭시 소리 재생
		GameMode.playButtonSound();
		
		if(mode.loginFlag.equals("1")){
			if(mode.modeOneRadio.isChecked()){
				mode.store.put("gamemode", "1");
				mode.store.commit();
			} 
			else{
				mode.store.put("gamemode", "2");
				mode.store.commit();
			}
			mode.finish();
			
		}

		else if(mode.modeOneRadio.isChecked() && value.equals("2")){
			Intent intent = new Intent(mode, GameModeConfirm.class);
			mode.startActivityForResult(intent, 1);
		}
		else if(mode.modeTwoRadio.isChecked() && value.equals("1")){
			Intent intent = new Intent(mode, GameModeConfirm.class);
			mode.startActivityForResult(intent, 1);
		}
		else{
			mode.finish();
		}
	}
}
