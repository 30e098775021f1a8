/*
 * Reacts to the background-sound "on" radio button: once it is checked, it restores full music
 * volume and saves "backsound" as "1".
 */
package com.talrador.hema;

import android.widget.CompoundButton;

class BackSoundOnListener implements CompoundButton.OnCheckedChangeListener {
    final Setting setting;
    BackSoundOnListener(Setting settingPage) {
        setting = settingPage;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            GamePage.mediaPlayer.setVolume(1f, 1f);
            Setting.settings.putString("backsound", "1");
            Setting.settings.save();
            // Clearing the "off" radio keeps the pair exclusive; its listener ignores unchecking
            // because it acts only on isChecked.
            setting.backSoundOffRadio.setChecked(false);
        }
    }
}
