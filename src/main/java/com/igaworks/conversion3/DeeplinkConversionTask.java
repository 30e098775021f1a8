/*
 * Runnable that asks the deeplink helper to handle pending deeplinks, passing a callback built
 * from this task, the list and the context.
 */
package com.igaworks.conversion3;

import android.content.Context;

import com.igaworks.core.DeeplinkHelper;
import com.igaworks.core.IgaLogger;

import java.util.ArrayList;

class DeeplinkConversionTask implements Runnable
{
	final ConversionTracker parent;
	private final Context context;
	private final ArrayList list;
	
	DeeplinkConversionTask(ConversionTracker parent2, Context context2, ArrayList list2)
	{
		this.parent = parent2;		
		this.context = context2;
		this.list = list2;
	}
	
	@Override
	public void run()
	{
		try
		{
			IgaLogger.log(this.context, "IGAW_QA", "conversionForDeeplink", 2, false);
			DeeplinkHelper.getInstance(this.context).handle(this.context, new DeeplinkCallback(this, this.list, this.context));
		}
		catch (Exception e)
		{
			// If handling throws, the same list is handed to the parent's storeDeeplinks before
			// the error is logged, so the entries still reach the tracker.
			e.printStackTrace();
			this.parent.storeDeeplinks(this.context, this.list);
			IgaLogger.log(this.context, "IGAW_QA", e.toString(), 0);
		}
	}
}
