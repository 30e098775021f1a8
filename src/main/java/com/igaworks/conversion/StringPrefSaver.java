/*
 * When run, writes one string value under the given key into the preferences from
 * SharedPrefsProvider, which is a different provider from the one ServerTimeOffsetSaver uses.
 */
package com.igaworks.conversion;

import android.content.Context;
import android.content.SharedPreferences;

class StringPrefSaver implements Runnable {
    private final Context context;
    private final String key;
    private final String value;

    StringPrefSaver(Context context, String key, String value)
    {
        this.context = context;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run()
    {
        SharedPreferences.Editor edit = SharedPrefsProvider.getPreferences(context).edit();
        edit.putString(key, value);
        // commit writes synchronously, so run returns only after the string is stored.
        edit.commit();
    }

}
