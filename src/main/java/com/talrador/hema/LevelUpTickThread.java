/*
 * Background loop that drives the level-up animation: while the page's inProgress flag holds, it
 * sends one tick to the handler and then sleeps.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpTickThread extends Thread {
	final LevelUpPage page;

	private final Handler tickHandler;
	LevelUpTickThread(LevelUpPage p, Handler th) {
		page = p;
		tickHandler = th;
	}

	@Override
	public void run() {
		// inProgress is checked once per pass, so clearing it ends the loop only after the current
		// sleep.
		while (page.inProgress) {
			Message msg = tickHandler.obtainMessage();
			tickHandler.sendMessage(msg);

			try {
				// page.animationMode is the pause in milliseconds between ticks; an interrupt is
				// printed and the loop carries on.
				sleep(page.animationMode);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
