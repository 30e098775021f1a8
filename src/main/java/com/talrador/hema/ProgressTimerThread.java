/*
 * While listener.page.running stays true, this thread sends an empty message to the handler and
 * then sleeps.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ProgressTimerThread extends Thread {
	final WarPageStartClickListener listener;
	private final Handler handler;
	ProgressTimerThread(WarPageStartClickListener listener, Handler handler) {
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run(){
		while (listener.page.running)
		{
				Message msg = handler.obtainMessage();
				handler.sendMessage(msg);
			try {
				// The delay is imageLevel milliseconds, read again on each pass; an interrupt is
				// only logged and the loop goes on.
				sleep(listener.page.imageLevel);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
