/*
 * On any click, tells the owning OfferWallLayout to dismiss its loading dialog; the clicked view
 * is ignored.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class CancelClickListener2 implements android.view.View.OnClickListener {

	final OfferWallLayout adv;

	CancelClickListener2(OfferWallLayout layout) {
		super();
		this.adv = layout;
	}

	@Override
	public void onClick(View v) {
		adv.dismissLoadingDialog();
	}
	
}
