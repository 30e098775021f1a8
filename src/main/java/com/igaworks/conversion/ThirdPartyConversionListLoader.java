/*
 * Takes the list carried by the incoming result and passes it to the owner's clearer for an
 * updateList call on ThirdPartyConversionTbl. It waits on that call before returning the same list
 * to the next step.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;
import com.igaworks.storage.db.TaskUtils;

import java.util.ArrayList;

class ThirdPartyConversionListLoader implements TaskCallback {

    private final Context context;
    private final DbSession database;
    final ConversionQuery owner;

    ThirdPartyConversionListLoader(ConversionQuery owner, Context context, DbSession database) {
        this.owner = owner;
        this.context = context;
        this.database = database;
    }

    public ArrayList loadList(DbResult result) {
        ArrayList list = (ArrayList) result.getResult();
        // The list is used both as the input to updateList and as this step's output, with the
        // same session the earlier query ran on.
        DbResult clearResult = owner.clearer.updateList(this.context, list, 1, this.database, "ThirdPartyConversionTbl");
        // Blocking here keeps the list from being handed on before the updateList call reports
        // back.
        TaskUtils.waitFor(clearResult);
        return list;
    }

    @Override
    public Object then(DbResult result) {
        return loadList(result);
    }

}
