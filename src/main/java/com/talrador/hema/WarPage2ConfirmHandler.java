/*
 * Plays the button sound when the message queued by WarPage2ConfirmListener is dispatched, after
 * that click has returned.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPage2ConfirmHandler extends Handler{
  final WarPage2ConfirmListener listener;

  WarPage2ConfirmHandler(WarPage2ConfirmListener listener) {
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg) {
             GamePage.playButtonSound();
            }

}
