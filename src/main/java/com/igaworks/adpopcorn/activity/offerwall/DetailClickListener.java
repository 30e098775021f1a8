/*
 * On click, passes control to the offer wall's openCustomerService without dismissing any dialog
 * first.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final OfferWallLayout activity;
    
    DetailClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.openCustomerService();
	}
}
