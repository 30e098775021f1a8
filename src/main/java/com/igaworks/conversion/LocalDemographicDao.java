/*
 * Stores demographic key/value strings in a private SharedPreferences file through a single lazily
 * created instance, and can export every stored pair as a JSONObject.
 */
package com.igaworks.conversion;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalDemographicDao {
    private SharedPreferences prefs;
    /**
     * The editor is created once in the constructor and reused by every putValue call.
     */
    private SharedPreferences.Editor editor;

    private static LocalDemographicDao instance;

    private LocalDemographicDao(Context context){
        prefs = context.getSharedPreferences("LocalDemograhpicDAO", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Double-checked locking: only the context passed on the first call is used to open the
     * preferences, and later calls ignore their context argument.
     */
    public static LocalDemographicDao getInstance(Context context) {
        if(instance == null) {
            synchronized (LocalDemographicDao.class) {
                if (instance == null) {
                    instance = new LocalDemographicDao(context);
                }
            }
        }
        return instance;
    }

    public void putValue(String key, String value){
        try {
            // Null or empty values are dropped, so an existing entry for the key is left unchanged
            // rather than being cleared.
            if(value == null || value.equals("")) return;
            editor.putString(key, value);
            // apply writes asynchronously; any exception from put or apply is only printed.
            editor.apply();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public JSONObject toJson(Context context){
        Map.Entry entry;
        JSONObject obj = new JSONObject();
        // The file is reopened through the given context instead of the cached prefs field, but it
        // has the same name, so it reads the same entries.
        SharedPreferences  sharedPreferences = context.getSharedPreferences("LocalDemograhpicDAO", Context.MODE_PRIVATE);
        String value;

        try{
            for (Iterator it = sharedPreferences.getAll().entrySet().iterator(); it.hasNext();) {
                entry = (Map.Entry) it.next();
                // Each value is cast to String, which matches what putValue writes.
                value = (String)entry.getValue();
                obj.put((String)entry.getKey(), value);
            }
            return obj;
        }catch(JSONException jex){
            jex.printStackTrace();
        }

        // Reached only when a JSONException is thrown; the caller then gets an empty object
        // instead of a partly filled one.
        return new JSONObject();
    }
}
