/*
 * Click handler that closes the menu dialog's loading dialog, turns auto play off and animates the
 * download options shut, reaching all three through the wrapped listener's menuDialog.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * 클릭시 MoreMenuDialog 의 loadingDialog 를 닫고 자동 실행을 끄는 리스너
 */
class DismissAndHideClickListener implements View.OnClickListener {
	
	final AutoPlayOffClickListener outerClass;
	
	DismissAndHideClickListener(AutoPlayOffClickListener outerClass){
		this.outerClass = outerClass;
	}

	@Override
	public void onClick(View v) {
		outerClass.menuDialog.loadingDialog.dismiss();
		outerClass.menuDialog.updateAutoPlay(false);
		outerClass.menuDialog.animateDownloadOptions(false);
	}

}
