/*
 * Database-task callback for demographic key-value pairs held in ConversionManager's static list.
 * When the device is connected or the demo flag is set, any queued pairs are written to the
 * "demoForTracking" preferences and the list is cleared. Only when nothing is queued does it ask
 * the shared sender to send, and only if ConversionPreferences reports pending demographics.
 * Errors, including out-of-memory, are logged, and the callback returns null.
 */
package com.igaworks.conversion2;

import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import com.igaworks.core.ConversionPreferences;
import com.igaworks.util.ConnectivityChecker;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskUtils;
import com.igaworks.storage.db.TaskCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

class DemographicSender
  implements TaskCallback
{
  DemographicSender(ConversionManager paramConversionManager) {}
  
  public Void sendDemographics(DbResult paramDbResult)
  {
    try
    {
      // With no connection and the demo flag off, nothing happens, and any queued pairs stay in
      // the list for a later call.
      if ((ConnectivityChecker.isConnected(ConversionManager.context())) || (ConversionManager.demoEnabled == true))
      {
        SharedPreferences localSharedPreferences = ConversionManager.context().getSharedPreferences("demoForTracking", 0);
        if ((ConversionManager.demographics != null) && (ConversionManager.demographics.size() > 0))
        {
          // store the queued demographics, then give the write a moment to settle
          SharedPreferences.Editor localEditor = localSharedPreferences.edit();
          int i = 0;
          while (i < ConversionManager.demographics.size())
          {
            Pair localPair = (Pair)ConversionManager.demographics.get(i);
            localEditor.putString((String)localPair.first, (String)localPair.second);
            i++;
          }
          localEditor.apply();
          DbResult delay = DbResult.delay(500L);
          try
          {
            // Waits on a 500 ms delay task with a 2 second limit. A timeout or interrupt is only
            // printed, and the list is still cleared afterwards.
            TaskUtils.await(delay, 2000L, TimeUnit.MILLISECONDS);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          // After clearing, the next call finds an empty list and takes the pending-send branch
          // instead.
          ConversionManager.demographics.clear();
        }
        else
        {
          List pending = ConversionPreferences.getInstance(ConversionManager.context()).getPendingDemographics();
          if ((pending != null) && (pending.size() > 0)) {
            ConversionManager.sender.sendDemographics(ConversionManager.key, ConversionManager.context());
          }
        }
      }
    }
    catch (Exception e)
    {
      Log.e("IGAW_QA", "Send demographic Error: " + e.getMessage());
      e.printStackTrace();
    }
    catch (OutOfMemoryError e)
    {
      Log.w("IGAW_QA", "Send demographic >> OOM Error: " + e.getMessage());
    }
    return null;
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return sendDemographics(paramDbResult);
  }
}
