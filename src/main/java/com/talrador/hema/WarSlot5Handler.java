/*
 * Plays the button sound when WarSlot5Listener's queued message is dispatched, after that click
 * callback returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarSlot5Handler extends Handler{
  final WarSlot5Listener listener;

  WarSlot5Handler(WarSlot5Listener listener) {
    this.listener = listener;
  }

  @Override
public void handleMessage(Message msg) {
           GamePage.playButtonSound();
          }

}
