/*
 * Opens the customer-service entry at the tapped position and then closes the list dialog.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;
import android.widget.AdapterView;

// fields: activity
class TabItemClickListener implements AdapterView.OnItemClickListener {
    final OfferWallLayout activity;

    TabItemClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        try {
        	activity.openCsEntry(i);
            if (activity.csListDialog != null) {
            	activity.csListDialog.dismiss();
            }
        } catch (Exception exception) {
            // The list dialog is dismissed even when openCsEntry throws, so a failed entry never
            // leaves it open; the exception itself is dropped.
            if (activity.csListDialog != null) {
            	activity.csListDialog.dismiss();
            }
        }
    }
}
