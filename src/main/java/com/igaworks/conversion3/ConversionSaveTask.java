/*
 * Saves or discards one conversion as a database task callback. then delegates to saveConversion,
 * which checks the retry count and either deletes the conversion's row by id or writes its id,
 * timestamp and JSON body through the DAO.
 */
package com.igaworks.conversion3;

import android.content.Context;

import com.igaworks.conversion.DeeplinkConversionDao;
import com.igaworks.model.ConversionData;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

class ConversionSaveTask implements TaskCallback
{
	final ConversionTracker parent;
	private final Context context;
	private final ConversionData conversion;
	
	ConversionSaveTask(ConversionTracker parent2, Context context2, ConversionData conversion2)
	{
		this.parent = parent2;
		this.context = context2;
		this.conversion = conversion2;
	}
	
	public Void saveConversion(DbResult params)
	{
		DeeplinkConversionDao dao = DeeplinkConversionDao.getInstance(this.context);
		// Only a count above 5 drops the conversion: a count of 5 is still re-inserted, and a
		// count of 6 is deleted.
		if (this.conversion.getRetryCount() > 5)
		{
			dao.deleteConversion(this.conversion.getId());
		}
		else
		{
			dao.insertConversion(this.conversion.getId(), this.conversion.getTimestamp(), this.conversion.getJsonBody());
		}
		return null;
	}

	@Override
	public Object then(DbResult dbResult) {
		return saveConversion(dbResult);
	}
}
