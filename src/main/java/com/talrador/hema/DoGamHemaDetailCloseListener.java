/*
 * Finishes the hema detail screen when clicked; unlike the die detail close, it queues no sound.
 */
package com.talrador.hema;

import android.view.View;

class DoGamHemaDetailCloseListener implements View.OnClickListener{

	final DoGamHemaDetail detail;
	
	DoGamHemaDetailCloseListener(DoGamHemaDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View view) {

		detail.finish();
	}
}
