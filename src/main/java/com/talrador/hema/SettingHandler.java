/*
 * Handler that answers every message by playing the cancel sound for the settings page.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler
{
    final Setting setting;
    SettingHandler(Setting settingPage) {setting = settingPage;}

    public void handleMessage(Message msg)
    {
        GamePage.playCancelSound();
    }
}
