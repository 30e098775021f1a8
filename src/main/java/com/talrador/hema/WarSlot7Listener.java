/*
 * Handles a tap on war slot 7. Below gradeLevel 8 it opens NeedLevelUp. Otherwise it starts
 * WarPage2 if adShown is true, or shows the wartoast message if not.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.talrador.hemagrow.R;

class WarSlot7Listener implements View.OnClickListener {

  final WarPage page;

  WarSlot7Listener(WarPage page) {
    this.page = page;
  }

  public void onClick(View v) {
    if (page.gradeLevel >= 8) {

      // adShown turns true when WarCountdownHandler sees the cooldown reach zero.
      if (page.adShown == true) {
        Intent intent = new Intent(page, WarPage2.class);
        page.startActivityForResult(intent, 1);
        // Request code 1 is shared by every slot; only pendingCount, here 7, tells which slot
        // started WarPage2.
        WarPage.pendingCount = 7;
        Handler soundDelayHandler = new WarSlot7Handler(this);
        Message soundMsg = soundDelayHandler.obtainMessage();
        soundDelayHandler.sendMessage(soundMsg);
      } else if (page.adShown == false) {
        Toast.makeText(page.getApplicationContext(), page.getResources().getString(R.string.wartoast), Toast.LENGTH_SHORT).show();
      }

    } else {
      Intent intent = new Intent(page, NeedLevelUp.class);
      page.startActivity(intent);
    }

  }

}
