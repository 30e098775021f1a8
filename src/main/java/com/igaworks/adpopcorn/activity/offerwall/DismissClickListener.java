/*
 * Click handler that makes the held OfferWallLayout dismiss its loading dialog, whichever view was
 * clicked.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

	final OfferWallLayout adv;

	DismissClickListener(OfferWallLayout layout) {
		super();
		this.adv = layout;
	}

	@Override
	public void onClick(View v) {
		adv.dismissLoadingDialog();
	}
	
}
