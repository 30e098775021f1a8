/*
 * Writes a list of conversion records as a database task callback. then delegates to saveEvents,
 * which walks the list with one DAO instance and, for each record, either deletes it by id or
 * inserts its id, timestamp and payload.
 */
package com.igaworks.conversion3;

import android.content.Context;

import com.igaworks.conversion.DeeplinkConversionDao;
import com.igaworks.model.ConversionRecord;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.Iterator;
import java.util.List;

class EventListSaveTask implements TaskCallback
{
	final ConversionTracker parent;
	private final Context context;
	private final List list;
	
	EventListSaveTask(ConversionTracker parent2, Context context2, List list2)
	{
		this.parent = parent2;	
		this.context = context2;
		this.list = list2;
	}
	
	public Void saveEvents(DbResult params)
	{
		DeeplinkConversionDao dao = DeeplinkConversionDao.getInstance(this.context);
		for (Iterator iterator = this.list.iterator(); iterator.hasNext(); )
		{
			// Each element is cast to ConversionRecord. Any other type throws ClassCastException
			// and ends the loop, after earlier records were already handed to the DAO.
			ConversionRecord conversionRecord = (ConversionRecord)iterator.next();
			// Uses the same cutoff as single conversions: a retry count above 5 deletes the
			// record.
			if (conversionRecord.getRetryCount() > 5)
			{
				dao.deleteRecord(conversionRecord.getId());
			}
			else
			{
				dao.insertRecord(conversionRecord.getId(), conversionRecord.getTimestamp(), conversionRecord.getPayload());
			}
		}
		return null;
	}
	
	@Override
	public Object then(DbResult dbResult) {
		return saveEvents(dbResult);
	}
}
