/*
 * Plays the button sound when WarSlot2Listener's queued message is dispatched, after that click
 * callback returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarSlot2Handler extends Handler{
  final WarSlot2Listener listener;

  WarSlot2Handler(WarSlot2Listener listener) {
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg) {
             GamePage.playButtonSound();
            }

}
