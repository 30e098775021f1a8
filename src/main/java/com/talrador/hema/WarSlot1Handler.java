/*
 * Plays the button sound when WarSlot1Listener's queued message is dispatched, after that click
 * callback returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarSlot1Handler extends Handler{
  final WarSlot1Listener listener;

  WarSlot1Handler(WarSlot1Listener listener) {
    this.listener = listener;
  }

  @Override
public void handleMessage(Message msg) {
           GamePage.playButtonSound();
          }

}
