/*
 * Click handler that uses one stored item. When the count is nonzero and GamePage.temp is not 3,
 * it posts an empty message to a new GamePageHandler. It then decrements the count, shows it and
 * saves it with a timestamp.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ItemUseListener implements View.OnClickListener {
    final Control_T_W control;
    ItemUseListener(Control_T_W controlView) {
        control = controlView;
    }

    public void onClick(View v) {
        if (control.count != 0 && GamePage.temp != 3) {
            Handler gamehandler = new GamePageHandler(this);
            Message msg = gamehandler.obtainMessage();
            gamehandler.sendMessage(msg);
            control.count--;
            control.tempCountText.setText(control.count + "");
            Control_T_W.prefs.putString("item2", control.count + "");
            Control_T_W.prefs.putString("temptime", System.currentTimeMillis() + "");
            Control_T_W.prefs.save();
            // Moves temp one step toward 3, so 1 becomes 2 and 5 becomes 4; once temp equals 3,
            // the guard above blocks further use.
            if (GamePage.temp < 3) GamePage.temp++;
            else if (GamePage.temp > 3) GamePage.temp--;
        }
    }
}
