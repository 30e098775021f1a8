/*
 * Plays the button sound when WarSlot7Listener's queued message is dispatched, after that click
 * callback returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarSlot7Handler extends Handler{
  final WarSlot7Listener listener;

  WarSlot7Handler(WarSlot7Listener listener) {
    this.listener = listener;
  }

  @Override
public void handleMessage(Message msg) {
           GamePage.playButtonSound();
          }

}
