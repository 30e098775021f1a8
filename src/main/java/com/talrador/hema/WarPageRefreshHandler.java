/*
 * Plays the cancel sound for every message it handles; the message contents are not read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageRefreshHandler extends Handler {

  final WarPage page;

  WarPageRefreshHandler(WarPage page) {
    this.page = page;
  }

  @Override
  public void handleMessage(Message msg) {
    GamePage.playCancelSound();

  }

}
