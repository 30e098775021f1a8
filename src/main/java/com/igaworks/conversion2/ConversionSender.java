/*
 * Runnable that pushes stored conversions through the manager's tracker. It fetches the tracker,
 * reads the stored list using this object's own context, and sends both with the manager's static
 * key and static context.
 */
package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.conversion3.ConversionTracker;
import com.igaworks.conversion.SharedPrefsProvider;

import java.util.ArrayList;

class ConversionSender
  implements Runnable
{
  final ConversionManager manager;
  private final Context context;
  
  ConversionSender(ConversionManager paramConversionManager, Context paramContext)
  {
    this.manager = paramConversionManager;
    this.context = paramContext;
  }
  
  @Override
  public void run()
  {
    ConversionTracker tracker = this.manager.getTracker(ConversionManager.context());
    // The stored list is read with this object's context, while getTracker and sendConversions
    // receive ConversionManager.context(), so two different contexts can be involved.
    ArrayList conversions = SharedPrefsProvider.getStoredConversions(this.context);
    tracker.sendConversions(ConversionManager.key, ConversionManager.context(), conversions);
  }
}
