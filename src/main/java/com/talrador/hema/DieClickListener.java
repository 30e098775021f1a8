/*
 * Closes the DiePage, marks GamePage as in the foreground, then plays the button sound through
 * DieFinishHandler.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DieClickListener implements View.OnClickListener {
final DiePage page;

DieClickListener(DiePage page) {
	this.page = page;
}

@Override
public void onClick(View v) {
    page.finish();
    GamePage.inForeground = true;
    // The sound plays only after this click returns and the looper handles the message.
    Handler handler = new DieFinishHandler(this);
      Message msg = handler.obtainMessage();
      handler.sendMessage(msg);
	}
}
