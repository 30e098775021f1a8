/*
 * Dismisses the layout's loading dialog. From API level 23 up, it also opens the system
 * app-details settings screen for the host package in a new task.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

class SettingsClickListener implements android.view.View.OnClickListener {

	final OfferWallLayout adv;

	SettingsClickListener(OfferWallLayout layout) {
		super();
		this.adv = layout;
	}

	@Override
	public void onClick(View v) {
		adv.dismissLoadingDialog();
		// Any exception while building or starting the settings intent is ignored.
		try{
			if (Build.VERSION.SDK_INT >= 23) { // Android M and later: open this app's details settings
	    		StringBuilder builder = new StringBuilder();
	    		
	    		Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(builder.append("package:").append(adv.context.getPackageName()).toString()));
	    		intent.addCategory(Intent.CATEGORY_DEFAULT);
	    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    		adv.context.startActivity(intent);
			}
		}catch(Exception e){}
		
	}
	
}
