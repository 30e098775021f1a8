/*
 * Plays the use-item sound on every message it gets; the message and the stored owner are never
 * read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GamePageHandler extends Handler{
   final ItemUseListener owner;

   GamePageHandler(ItemUseListener owner) {
      this.owner = owner;
   }

   @Override
public void handleMessage(Message msg) {

                        GamePage.playUseItemSound();
                   
                     
                  }

}
