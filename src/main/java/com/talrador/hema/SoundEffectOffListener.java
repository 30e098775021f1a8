/*
 * Reacts to the sound-effect "off" radio being checked. It sets all four shared effect volumes on
 * GamePage to zero, saves "sesound" as "2" and clears the "on" radio.
 */
package com.talrador.hema;

import android.widget.CompoundButton;

class SoundEffectOffListener implements CompoundButton.OnCheckedChangeListener {
    final Setting setting;
    SoundEffectOffListener(Setting settingPage) {
        setting = settingPage;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            // These static volumes are read by the game's sound calls, so zero silences effects
            // without stopping them.
            GamePage.lowVolume = 0f;
            GamePage.normalVolume = 0f;
            GamePage.highVolume = 0f;
            GamePage.loudVolume = 0f;
            Setting.settings.putString("sesound", "2");
            Setting.settings.save();
            setting.seOnRadio.setChecked(false);
        }
    }
}
