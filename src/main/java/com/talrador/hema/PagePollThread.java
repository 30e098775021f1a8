/*
 * While the page's animating flag stays true, sends one empty message to the given handler and
 * then sleeps for page.dieLimit milliseconds. If the thread is interrupted, it only prints the
 * stack trace and keeps looping.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class PagePollThread extends Thread {
	final DiePage page;
	private final Handler handler;

	PagePollThread(DiePage page, Handler handler) {
		this.page = page;
		this.handler = handler;
	}
	public void run() {
		// 动画进行时按固定间隔向处理器发送消息
		while (page. animating) {
			Message message = handler.obtainMessage();
			handler.sendMessage(message);

			try {
				sleep(page. dieLimit);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
};
