/*
 * Wraps one private SharedPreferences file named "PREFS_PRIVATE" with string getters and putters.
 * Writes go into a single editor created once and reach storage only when save or commit runs. The
 * other getters and putters are aliases of getString and putString.
 */
package com.talrador.hema;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper
{
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor editor = null;

    public PrefsHelper(Context context)
    {
        prefs = context.getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);

        // This one editor is reused for the object's whole life, so puts from different callers
        // pile up until the next save.
        editor = prefs.edit();
    }

    public String getString(String key, String defValue)
    {
        // Returned only when prefs is null; otherwise the stored value or defValue is returned.
        String ret = "Unknown";

        if(prefs != null)
        {
            ret = prefs.getString(key, defValue);
        }

        return ret;
    }

    public void save()
    {
        // commit writes synchronously on the calling thread and returns the outcome, which is
        // ignored here.
        if(editor != null)
            editor.commit();
    }

    public void putString(String key, String val)
    {
        if(editor != null)
            editor.putString(key, val);
    }

    public String getValue(String key, String defValue)
    {
        return getString(key, defValue);
    }

    public String get(String key, String defValue)
    {
        return getString(key, defValue);
    }

    public void putValue(String key, String val)
    {
        putString(key, val);
    }

    public void put(String key, String val)
    {
        putString(key, val);
    }

    public void commit()
    {
        save();
    }
}
