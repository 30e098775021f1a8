/*
 * Reacts to the sound-effect "on" radio being checked. It restores the four effect volume levels
 * on GamePage, saves "sesound" as "1" and clears the "off" radio.
 */
package com.talrador.hema;

import android.widget.CompoundButton;

class SoundEffectOnListener implements CompoundButton.OnCheckedChangeListener {
    final Setting setting;
    SoundEffectOnListener(Setting settingPage) {
        setting = settingPage;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            // Levels rise in steps of 0.2, from 0.8 for low to 1.4 for loud; normal stays at 1.0.
            GamePage.lowVolume = 0.8f;
            GamePage.normalVolume = 1.0f;
            GamePage.highVolume = 1.2f;
            GamePage.loudVolume = 1.4f;
            Setting.settings.putString("sesound", "1");
            Setting.settings.save();
            setting.seOffRadio.setChecked(false);
        }
    }
}
