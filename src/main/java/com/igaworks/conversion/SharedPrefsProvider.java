/*
 * Reads and clears the preferences cache of deeplink conversions; getStoredConversions turns each
 * entry into a ConversionRecord.
 */
package com.igaworks.conversion;

import android.content.Context;
import android.content.SharedPreferences;

import com.igaworks.model.ConversionRecord;

import java.util.ArrayList;
import java.util.Map;

/**
 * Preferences "igaworks_conversion_cache": deeplink conversions kept as conversion key and link
 * parameters (StringPrefSaver), before the ConversionRestore table holds them.
 */
public class SharedPrefsProvider {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("igaworks_conversion_cache", Context.MODE_PRIVATE);
    }

    public static ArrayList getStoredConversions(Context context) {
        ArrayList<ConversionRecord> records = new ArrayList<ConversionRecord>();
        for (Map.Entry<String, ?> entry : getPreferences(context).getAll().entrySet()) {
            // The key is parsed as an int, so a single non-numeric key throws
            // NumberFormatException and the whole read fails. The value is turned into a string,
            // so any stored type is kept as text.
            records.add(new ConversionRecord(-1, Integer.parseInt(entry.getKey()), null, String.valueOf(entry.getValue()), 0, 0));
        }
        return records;
    }

    public static void clear(Context context) {
        new PreferenceClearTask(context).run();
    }
}
