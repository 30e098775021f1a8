/*
 * Plays the war-win sound for any message it receives, without reading the message itself.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPage2UpdateHandlerA extends Handler {

  final WarPage2 page;

  WarPage2UpdateHandlerA(WarPage2 page) {
    this.page = page;
  }

  @Override
  public void handleMessage(Message msg) {
    GamePage.playWarWinSound();

  }

}
