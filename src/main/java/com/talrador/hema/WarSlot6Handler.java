/*
 * Plays the button sound when WarSlot6Listener's queued message is dispatched, after that click
 * callback returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarSlot6Handler extends Handler{
  final WarSlot6Listener listener;

  WarSlot6Handler(WarSlot6Listener listener) {
    this.listener = listener;
  }

  @Override
public void handleMessage(Message msg) {
           GamePage.playButtonSound();
          }

}
