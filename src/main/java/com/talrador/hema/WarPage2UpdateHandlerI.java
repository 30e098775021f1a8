/*
 * Plays the die sound whenever a message reaches it, regardless of what the message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPage2UpdateHandlerI extends Handler {

  final WarPage2 page;

  WarPage2UpdateHandlerI(WarPage2 page) {
    this.page = page;
  }

  @Override
  public void handleMessage(Message msg) {
    GamePage.playDieSound();

  }

}
