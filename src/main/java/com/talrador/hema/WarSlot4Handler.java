/*
 * Plays the button sound when WarSlot4Listener's queued message is dispatched, after that click
 * callback returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarSlot4Handler extends Handler{
  final WarSlot4Listener listener;

  WarSlot4Handler(WarSlot4Listener listener) {
    this.listener = listener;
  }

  @Override
public void handleMessage(Message msg) {
           GamePage.playButtonSound();
          }

}
