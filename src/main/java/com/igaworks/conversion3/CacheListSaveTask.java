/*
 * Persists a whole list of cached conversions as a database task callback. then forwards to
 * saveList, which passes the list and the stored context to the DAO's insertAll. The incoming
 * DbResult is ignored.
 */
package com.igaworks.conversion3;

import android.content.Context;

import com.igaworks.conversion.DeeplinkConversionDao;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class CacheListSaveTask implements TaskCallback
{
	final CacheConversionTracker parent;
	private final Context context;
	private final ArrayList list;
	
	CacheListSaveTask(CacheConversionTracker parent2, Context context2, ArrayList list2)
	{
		this.parent = parent2;
		this.context = context2;
		this.list = list2;
	}
	
	public Void saveList(DbResult params)
	{
		DeeplinkConversionDao.getInstance(this.context).insertAll(this.list, this.context);
		return null;
	}
	@Override
	public Object then(DbResult dbResult) {
		return saveList(dbResult);
	}
}
