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
  
  /**
   * Resends three groups of stored conversions in turn. A failure in the re-engagement or
   * third-party group is logged and the next group still runs. A failure while loading or
   * resending deeplinks skips everything after it.
   */
  public Void resendDeeplinks(DbResult paramDbResult)
  {
    try
    {
      DeeplinkConversionDao localDeeplinkConversionDao = DeeplinkConversionDao.getInstance(this.context);
      ArrayList localArrayList1 = localDeeplinkConversionDao.getDeeplinkConversions(this.context);
      if ((localArrayList1 != null) && (localArrayList1.size() > 0))
      {
        IgaLogger.log(this.context, "IGAW_QA", "retry deeplink onstartSession - count : " + localArrayList1.size(), 3, true);
        // Deeplink conversions go out as one batch, while the other two groups are sent one item
        // at a time.
        ConversionManager.sender.resendDeeplinkConversions(ConversionManager.key, this.context, localArrayList1);
      }
      try
      {
        ArrayList localArrayList3 = localDeeplinkConversionDao.getReEngagementConversions(this.context);
        if ((localArrayList3 != null) && (localArrayList3.size() > 0))
        {
          IgaLogger.log(this.context, "IGAW_QA", "DeeplinkReEngagementConversion : retry deeplink onstartSession - count : " + localArrayList3.size(), 3, true);
          Iterator localIterator2 = localArrayList3.iterator();
          while (localIterator2.hasNext())
          {
            ConversionData localConversionData2 = (ConversionData)localIterator2.next();
            ConversionManager.sender.sendReEngagementConversion(ConversionManager.key, this.context, localConversionData2);
            // The 500 ms pause spaces out the sends and blocks this thread. An interrupt lands in
            // the catch below and abandons the remaining items of this group.
            Thread.sleep(500L);
          }
        }
      }
      catch (Exception localException2)
      {
        Log.e("IGAW_QA", "DeeplinkReEngagementConversion Resend Error: " + localException2.getMessage());
      }
      try
      {
        ArrayList localArrayList2 = localDeeplinkConversionDao.getThirdPartyConversions(this.context);
        if ((localArrayList2 != null) && (localArrayList2.size() > 0))
        {
          IgaLogger.log(this.context, "IGAW_QA", "ThirdParty Conversion : retry deeplink onstartSession - count : " + localArrayList2.size(), 3, true);
          Iterator localIterator1 = localArrayList2.iterator();
          while (localIterator1.hasNext())
          {
            ConversionData localConversionData1 = (ConversionData)localIterator1.next();
            ConversionManager.sender.sendThirdPartyConversion(ConversionManager.key, this.context, localConversionData1);
            Thread.sleep(500L);
          }
        }
      }
      catch (Exception localException1)
      {
        Log.e("IGAW_QA", "DeeplinkReEngagementConversion Resend Error: " + localException1.getMessage());
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      // Out-of-memory errors are logged and swallowed, so null is always returned.
      Log.w("IGAW_QA", "ReSendDeeplinkConversion >> OOM Error: " + localOutOfMemoryError.getMessage());
    }
    return null;
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return resendDeeplinks(paramDbResult);
  }
}
