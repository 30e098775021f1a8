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
        	// csDialog is dismissed whether opening the action succeeds or throws. The exception
        	// itself is dropped.
        	activity.openCampaignAction(i);
            if (activity.csDialog != null) {
            	activity.csDialog.dismiss();
            }
        } catch (Exception exception) {
            if (activity.csDialog != null) {
            	activity.csDialog.dismiss();
            }
        }
    }
}
