/*
 * Plays the cancel sound for every message it receives and never reads the message or the held
 * control.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ControlTimerHandler extends Handler{
   final Control_T_W control;

   /**
    * The control reference is only stored.
    */
   ControlTimerHandler(Control_T_W control) {
      this.control = control;
   }

   @Override
public void handleMessage(Message msg) {

                        GamePage.playCancelSound();
                   
                     
                  }

}
