package com.igaworks.conversion;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

/**
 * The SDK's own database: tracking rows waiting for upload (tbl_AppTracking,
 * tbl_ImpressionTracking) and conversions waiting for a retry (ThirdPartyConversionTbl,
 * ReEngagementConversionTbl, ConversionRestore).
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, "igaworks.db", null, 1);
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_AppTracking (Id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Value TEXT, isDirty INTEGER)");
        db.execSQL("CREATE TABLE tbl_ImpressionTracking (Id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Value TEXT, isDirty INTEGER)");
        db.execSQL("CREATE TABLE ThirdPartyConversionTbl (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversion_key INTEGER, deeplink_info TEXT, retry_count INTEGER, isDirty INTEGER)");
        db.execSQL("CREATE TABLE ReEngagementConversionTbl (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversion_key INTEGER, deeplink_info TEXT, retry_count INTEGER, isDirty INTEGER)");
        db.execSQL("CREATE TABLE ConversionRestore (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversion_key INTEGER, commerce_click_id TEXT, link_param TEXT, retry_count INTEGER, isDirty INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only schema so far
    }

    /**
     * Opens a session on the database; the result is faulted when it cannot be opened.
     */
    public DbResult openDatabase() {
        try {
            return DbResult.forResult(new DbSession(getWritableDatabase()));
        } catch (Exception e) {
            return DbResult.forError(e);
        }
    }
}
