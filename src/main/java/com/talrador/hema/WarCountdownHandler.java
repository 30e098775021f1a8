/*
 * Derives the cooldown from the "wartime" timestamp in page.prefs and writes it to page.timeText.
 * At zero it shows warready and sets page.adShown, the flag every WarSlot listener checks before
 * starting a war.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

import com.talrador.hemagrow.R;

// Shows the remaining war cooldown (10 minutes) as mm : ss and re-posts itself every second.
class WarCountdownHandler extends Handler {

  final WarPage page;

  WarCountdownHandler(WarPage page) {
    this.page = page;
  }

  @Override
  public void handleMessage(Message msg) {
    // With no saved "wartime", prev is 0, so remain comes out negative and the ready text shows at
    // once.
    long prev = Long.parseLong(page.prefs.get("wartime", "0"));
    long now = System.currentTimeMillis();
    // Whole seconds left of the 600000 ms window, e.g. a save 125000 ms ago gives (600000 -
    // 125000) / 1000 = 475, shown as "07 : 55".
    int remain = (int) ((600000 - (now - prev)) / 1000);
    if (remain <= 0) {
      page.timeText.setText(page.getResources().getString(
          R.string.warready));
      page.adShown = true;
    } else if (remain % 60 < 10 && remain / 60 < 10) {

      page.timeText.setText(page.getResources().getString(
          R.string.warreadying)
          + " " + "0" + (remain / 60) + " : " + "0" + (remain % 60));
      page.timeText.invalidate();

    } else if (remain % 60 < 10 && remain / 60 >= 10) {

      page.timeText.setText(page.getResources().getString(
          R.string.warreadying)
          + " " + (remain / 60) + " : " + "0" + (remain % 60));
      page.timeText.invalidate();

    } else if (remain % 60 >= 10 && remain / 60 < 10) {
      page.timeText.setText(page.getResources().getString(
          R.string.warreadying)
          + " " + "0" + (remain / 60) + " : " + (remain % 60));
      page.timeText.invalidate();
    } else if (remain % 60 >= 10 && remain / 60 >= 10) {
      page.timeText.setText(page.getResources().getString(
          R.string.warreadying)
          + " " + (remain / 60) + " : " + (remain % 60));
      page.timeText.invalidate();

    }
    // The next tick goes to page.handler a second later, and ticking stops once the page is
    // finishing.
    if (!page.isFinishing()) {
      page.handler.sendEmptyMessageDelayed(0, 1000);
    }
  }

}
