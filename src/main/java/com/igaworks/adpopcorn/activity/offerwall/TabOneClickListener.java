/*
 * Selects tab 1 and requests premium offers, unless a load is already running or premium offers
 * have already been loaded.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
    final OfferWallLayout activity;
    
    TabOneClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.selectTab(1);
		
		if (activity.loadingMore || activity.premiumLoaded) {
			return;
		}
		
		activity.requestPremiumOffers();
	}
}
