/*
 * Persists a list of entries into the ConversionRestore table by delegating to the owner's
 * saveList with the stored context and the session supplied to execute.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

import java.util.ArrayList;

class ConversionRestoreSaver implements DbTask {

    private final Context context;
    private final ArrayList list;
    final DeeplinkConversionDao owner;

    ConversionRestoreSaver(DeeplinkConversionDao owner, Context context, ArrayList list) {
        this.owner = owner;
        this.context = context;
        this.list = list;
    }

    public DbResult saveRestore(DbSession database) {
        // The table name is fixed here, so this saver can only write to ConversionRestore.
        return this.owner.saveList(this.context, this.list, database, "ConversionRestore");
    }

    @Override
    public Object execute(DbSession database) {
        return saveRestore(database);
    }

}
