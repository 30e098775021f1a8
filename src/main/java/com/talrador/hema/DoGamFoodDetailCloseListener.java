/*
 * Closes the food detail screen on a click, with no sound and no shared state changed.
 */
package com.talrador.hema;

import android.view.View;

class DoGamFoodDetailCloseListener implements View.OnClickListener{

	final DoGamFoodDetail detail;
	
	DoGamFoodDetailCloseListener(DoGamFoodDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View view) {

		detail.finish();
	}
}
