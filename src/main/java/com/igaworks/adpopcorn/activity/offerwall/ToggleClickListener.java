/*
 * On click, asks the owning OfferWallLayout to reload its offers, passing true.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class ToggleClickListener implements android.view.View.OnClickListener {

	final OfferWallLayout adv;

	ToggleClickListener(OfferWallLayout layout) {
		super();
		this.adv = layout;
	}

	@Override
	public void onClick(View v) {
		adv.reloadOffers(true);
	}
	
}
