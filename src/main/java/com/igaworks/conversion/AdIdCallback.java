/*
 * Receives the advertising ID result that CoreIdInitTask requested. A non-null ID goes to the
 * task's CoreIdDao, and the shared initializing flag is then cleared so later initialization runs
 * are accepted again.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.core.ConversionRequest;
import com.igaworks.core.IgaLogger;
import com.igaworks.core.RequestParams;

class AdIdCallback implements ConversionRequest {
    final CoreIdInitTask initTask;
    private final Context context;

    AdIdCallback(CoreIdInitTask initTask, Context context) {
        this.initTask = initTask;
        this.context = context;
    }

    @Override
    public void onResult(RequestParams adidInfo) {
        if(adidInfo != null) {
            initTask.coreIdDao.setAdvertisingId(adidInfo.getId());
            initTask.coreIdDao.saveAdvertisingId(context, adidInfo.getId());
        } else {
            IgaLogger.log(context, "IGAW_QA", "CoreIDDAO > Fail to get google advertising ID >> adidInfo is Null ", 3, true);
        }

        // The flag is reset in both branches, so a null result still lets the next CoreIdInitTask
        // run ask for the ID again.
        CoreIdDao.initializing = false;
    }
}
