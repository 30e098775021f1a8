/*
 * On confirm, sets WarPage.gradeState to 1 and closes WarPage2. It stores the current time under
 * "wartime", which starts WarCountdownHandler's cooldown, then queues a button sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WarPage2ConfirmListener implements View.OnClickListener {

  final WarPage2 page;

  WarPage2ConfirmListener(WarPage2 page) {
    this.page = page;
  }

  public void onClick(View v) {

    WarPage.gradeState = 1;
    // finish only requests closing, so the prefs writes below still run in this call.
    page.finish();
    page.prefs.put("wartime", System.currentTimeMillis() + "");
    page.prefs.commit();

    Handler soundDelayHandler = new WarPage2ConfirmHandler(this);
    Message soundMsg = soundDelayHandler.obtainMessage();
    soundDelayHandler.sendMessage(soundMsg);

  }

}
