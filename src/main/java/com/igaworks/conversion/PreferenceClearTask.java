/*
 * Runnable that removes every entry from the preferences SharedPrefsProvider returns for the
 * context, using commit so the clear is written synchronously.
 */
package com.igaworks.conversion;

import android.content.Context;
import android.content.SharedPreferences;

class PreferenceClearTask implements Runnable {

    private final Context context;

    PreferenceClearTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SharedPreferences sharedPreferences = SharedPrefsProvider.getPreferences(this.context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

}
