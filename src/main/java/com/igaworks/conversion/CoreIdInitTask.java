/*
 * Starts an advertising ID request, one at a time. The static CoreIdDao.initializing flag refuses
 * a run while a request is pending, and AdIdCallback clears the flag when the result arrives.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.core.DeeplinkHelper;
import com.igaworks.core.IgaLogger;

class CoreIdInitTask implements Runnable {
    final CoreIdDao coreIdDao;
    private final Context context;

    CoreIdInitTask(CoreIdDao coreIdDao, Context context) {
        this.coreIdDao = coreIdDao;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if(CoreIdDao.initializing) {
                IgaLogger.log(context, "IGAW_QA", "CoreIDDAO is called already.", 3, true);
                return;
            }

            CoreIdDao.initializing = true;
            IgaLogger.log(context, "IGAW_QA", "Initialzing CoreIDDAO", 3, true);
            DeeplinkHelper.getInstance(context).requestAdvertisingId(context, new AdIdCallback(this, context));
        } catch(Exception ex) {
            // The flag is cleared here too, otherwise a failed request would leave it set and
            // every later run would be refused.
            CoreIdDao.initializing = false;
            ex.printStackTrace();
        }
    }


}
