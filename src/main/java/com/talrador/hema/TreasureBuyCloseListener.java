/*
 * Close button for the treasure purchase page. It finishes the activity, then posts an empty
 * message so its handler plays the cancel sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TreasureBuyCloseListener implements View.OnClickListener {
    final TreasureBuy buy;
    TreasureBuyCloseListener(TreasureBuy treasureBuy) {
        buy = treasureBuy;
    }

    public void onClick(View v) {
        buy.finish();
        Handler handler1 = new TreasureCloseHandler(this);
        Message msg1 = handler1.obtainMessage();
        handler1.sendMessage(msg1);
    }
}
