/*
 * For each message, plays the die scene that matches GamePage.pageFlag, but only while the page is
 * still animating.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class PageStateHandler extends Handler {
	final DiePage page;

	PageStateHandler(DiePage page) {
		this.page = page;
	}
	public void handleMessage(Message msg) {
		// 按当前页面标志播放对应的死亡场景
		if(page. animating){
			// The flag-to-scene mapping is not one-to-one by number. Flags 1 and 2 give scenes 1
			// and 2, flag 22 gives scene 3, and flags 3 through 10 give scenes 4 through 11. Any
			// other flag plays nothing.
			if (GamePage.pageFlag == 1) {
				page.playDieScene1();
			}
			else if (GamePage.pageFlag == 2) {
				page.playDieScene2();
			}
			else if (GamePage.pageFlag == 22) {
				page.playDieScene3();
			}	
			else if (GamePage.pageFlag == 3) {
				page.playDieScene4();
			}
			else if (GamePage.pageFlag == 4) {
				page.playDieScene5();
			}
			else if (GamePage.pageFlag == 5) {
				page.playDieScene6();
			}
			else if (GamePage.pageFlag == 6) {
				page.playDieScene7();
			}
			else if (GamePage.pageFlag == 7) {
				page.playDieScene8();
			}
			else if (GamePage.pageFlag == 8) {
				page.playDieScene9();
			}
			else if (GamePage.pageFlag == 9) {
				page.playDieScene10();
			}
			else if (GamePage.pageFlag == 10) {
				page.playDieScene11();
			}
		}
	}
};
