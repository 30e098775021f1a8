/*
 * Plays the button sound when WarSlot8Listener's queued message is dispatched, after that click
 * callback returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarSlot8Handler extends Handler{
  final WarSlot8Listener listener;

  WarSlot8Handler(WarSlot8Listener listener) {
    this.listener = listener;
  }

  @Override
public void handleMessage(Message msg) {
           GamePage.playButtonSound();
          }

}
