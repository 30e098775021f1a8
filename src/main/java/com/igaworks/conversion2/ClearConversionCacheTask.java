/*
 * Empties the shared ConversionManager.tempProcessedConversionKeys set once the delay scheduled by
 * DeeplinkHandler has passed. Until then, a deeplink carrying the same conversion key is skipped;
 * after the clear, that key can be processed again.
 */
package com.igaworks.conversion2;

import android.util.Log;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

class ClearConversionCacheTask implements TaskCallback {

    final DeeplinkHandler handler;

    ClearConversionCacheTask(DeeplinkHandler handler) {
        this.handler = handler;
    }

    public Void clearTempConversions(DbResult input) {
        try {
            // The whole set is cleared, not just the key whose handling scheduled this task, and a
            // null or empty set is left untouched.
            if (ConversionManager.tempProcessedConversionKeys != null && ConversionManager.tempProcessedConversionKeys.size() > 0) {
                ConversionManager.tempProcessedConversionKeys.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            Log.w("SDK_QA", "Clear TempProcessedConversionList>> OOM Error: " + e.getMessage());
        }

        return null;
    }

    @Override
    public Object then(DbResult data) {
        return this.clearTempConversions(data);
    }
}
