/*
 * Database-task callback that retries three kinds of stored conversions read through
 * DeeplinkConversionDao. Deeplink conversions go to the shared sender as one batch, while
 * re-engagement and third-party conversions are sent one at a time with a pause between sends. The
 * two per-item groups each have their own try block, so an error in one is logged and the next
 * group still runs. The incoming result is not used, and the callback returns null.
 */
package com.igaworks.conversion2;

import android.content.Context;
import android.util.Log;

import com.igaworks.core.IgaLogger;
import com.igaworks.model.ConversionData;
import com.igaworks.conversion.DeeplinkConversionDao;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;
import java.util.Iterator;

class DeeplinkResender
  implements TaskCallback
{
  private final Context context;
  
  DeeplinkResender(ConversionManager paramConversionManager, Context paramContext)
  {
    this.context = paramContext;
  }
  
  public Void resendDeeplinks(DbResult paramDbResult)
  {
    try
    {
      DeeplinkConversionDao dao = DeeplinkConversionDao.getInstance(this.context);
      ArrayList deeplinkConversions = dao.getDeeplinkConversions(this.context);
      // A null or empty list skips both the log line and the send.
      if ((deeplinkConversions != null) && (deeplinkConversions.size() > 0))
      {
        IgaLogger.log(this.context, "IGAW_QA", "retry deeplink onstartSession - count : " + deeplinkConversions.size(), 3, true);
        ConversionManager.sender.resendDeeplinkConversions(ConversionManager.key, this.context, deeplinkConversions);
      }
      try
      {
        ArrayList reEngagementConversions = dao.getReEngagementConversions(this.context);
        if ((reEngagementConversions != null) && (reEngagementConversions.size() > 0))
        {
          IgaLogger.log(this.context, "IGAW_QA", "DeeplinkReEngagementConversion : retry deeplink onstartSession - count : " + reEngagementConversions.size(), 3, true);
          Iterator iterator = reEngagementConversions.iterator();
          while (iterator.hasNext())
          {
            ConversionData conversion = (ConversionData)iterator.next();
            ConversionManager.sender.sendReEngagementConversion(ConversionManager.key, this.context, conversion);
            // The 500 ms sleep spaces out the sends, so 4 stored items block this thread for about
            // 2 seconds. An interrupt throws here and is caught by the group's catch, which ends
            // that group only.
            Thread.sleep(500L);
          }
        }
      }
      catch (Exception e)
      {
        Log.e("IGAW_QA", "DeeplinkReEngagementConversion Resend Error: " + e.getMessage());
      }
      try
      {
        ArrayList thirdPartyConversions = dao.getThirdPartyConversions(this.context);
        if ((thirdPartyConversions != null) && (thirdPartyConversions.size() > 0))
        {
          IgaLogger.log(this.context, "IGAW_QA", "ThirdParty Conversion : retry deeplink onstartSession - count : " + thirdPartyConversions.size(), 3, true);
          Iterator iterator = thirdPartyConversions.iterator();
          while (iterator.hasNext())
          {
            ConversionData conversion = (ConversionData)iterator.next();
            // Same pattern as the re-engagement loop: one send per stored item, followed by a
            // half-second sleep.
            ConversionManager.sender.sendThirdPartyConversion(ConversionManager.key, this.context, conversion);
            Thread.sleep(500L);
          }
        }
      }
      catch (Exception e)
      {
        Log.e("IGAW_QA", "DeeplinkReEngagementConversion Resend Error: " + e.getMessage());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    catch (OutOfMemoryError e)
    {
      // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; it is logged as
      // a warning and not rethrown.
      Log.w("IGAW_QA", "ReSendDeeplinkConversion >> OOM Error: " + e.getMessage());
    }
    return null;
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return resendDeeplinks(paramDbResult);
  }
}
