/*
 * Click handler for download option 0 of the menu dialog; it asks the dialog to select index 0
 * only when that button isn't already selected.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * MoreMenuDialog 다운로드 옵션 0 버튼 클릭 리스너
 */
class SelectFirstTabClickListener implements View.OnClickListener {
	
	final MoreMenuDialog outerClass;

	SelectFirstTabClickListener(MoreMenuDialog outerClass){
		this.outerClass = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		if(!outerClass.downloadOption0Button.isSelected()){
			outerClass.updateDownloadOptionSelection(0);
		}
		
	}

}
