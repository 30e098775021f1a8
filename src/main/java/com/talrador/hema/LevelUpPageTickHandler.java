/*
 * Advances the level-up animation by one step per message, but only while the page's inProgress
 * flag is set.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpPageTickHandler extends Handler {
	final LevelUpPage page;
	LevelUpPageTickHandler(LevelUpPage p) { page = p; }

	@Override
	public void handleMessage(Message msg) {
		if(page.inProgress) {
			page.animateLevelUp();
		}
	}
}
