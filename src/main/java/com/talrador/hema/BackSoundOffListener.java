/*
 * Reacts to the background-sound "off" radio button: once it is checked, it mutes the shared game
 * music player and saves "backsound" as "2".
 */
package com.talrador.hema;

import android.widget.CompoundButton;

class BackSoundOffListener implements CompoundButton.OnCheckedChangeListener {
    final Setting setting;
    BackSoundOffListener(Setting settingPage) {
        setting = settingPage;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            GamePage.mediaPlayer.setVolume(0f, 0f);
            Setting.settings.putString("backsound", "2");
            Setting.settings.save();
            // Radios here are paired by hand, so the "on" radio must be cleared here to keep
            // exactly one checked.
            setting.backSoundOnRadio.setChecked(false);
        }
    }
}
