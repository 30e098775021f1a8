/*
 * Plays the button sound when WarSlot3Listener's queued message is dispatched, after that click
 * callback returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarSlot3Handler extends Handler{
  final WarSlot3Listener listener;

  WarSlot3Handler(WarSlot3Listener listener) {
    this.listener = listener;
  }

  @Override
public void handleMessage(Message msg) {
           GamePage.playButtonSound();
          }

}
