/*
 * Picks the translucent no-title theme for a dialog, switching to the fullscreen variant when the
 * context is an Activity whose window has FLAG_FULLSCREEN; any other context, or any exception,
 * keeps the default.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class ThemeResolver {
	
	public static int resolveThemeResId(Context context) {
    	int result = android.R.style.Theme_Translucent_NoTitleBar;
    	
    	try {
    		Activity activity = (Activity) context;
        	// Fullscreen 이면 StatusBar 감추기 
        	if((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
    			result = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
    		}
    	} catch (Exception ignore) {
    	}
    	
    	return result;
	}
}
