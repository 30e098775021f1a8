/*
 * Click handler that only closes the loading dialog of the menu dialog held by the wrapped
 * listener, leaving auto play and the download options as they are.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * 클릭시 MoreMenuDialog 의 loadingDialog 만 닫는 리스너
 */
class DismissClickListener implements View.OnClickListener {

	final AutoPlayOffClickListener outerClass;

	DismissClickListener(AutoPlayOffClickListener outerClass){
		this.outerClass = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		
		outerClass.menuDialog.loadingDialog.dismiss();
	}

}
