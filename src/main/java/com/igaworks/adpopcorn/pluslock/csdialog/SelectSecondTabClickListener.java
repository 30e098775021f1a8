/*
 * Click handler for download option 1 of the menu dialog; it asks the dialog to select index 1
 * only when that button isn't already selected.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * MoreMenuDialog 다운로드 옵션 1 버튼 클릭 리스너
 */
class SelectSecondTabClickListener implements View.OnClickListener {
	
	final MoreMenuDialog outerClass;

	SelectSecondTabClickListener(MoreMenuDialog outerClass){
		this.outerClass = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		if(!outerClass.downloadOption1Button.isSelected()){
			outerClass.updateDownloadOptionSelection(1);
		}
		
	}

}
