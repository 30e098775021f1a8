/*
 * When run, stores a server time offset as a long under ServerBaseTimeOffset in the preferences
 * from ServerPrefsProvider.
 */
package com.igaworks.conversion;

import android.content.Context;
import android.content.SharedPreferences;

class ServerTimeOffsetSaver implements Runnable {
    private final Context context;
    private final long offset;

    ServerTimeOffsetSaver(Context context, long offset)
    {
        this.context = context;
        this.offset = offset;
    }

    @Override
    public void run()
    {
        SharedPreferences.Editor edit = ServerPrefsProvider.getPreferences(context).edit();
        edit.putLong("ServerBaseTimeOffset", offset);
        // commit writes synchronously, so run blocks its thread until the value is saved.
        edit.commit();
    }

}
