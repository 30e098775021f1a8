/*
 * Keeps MarketPage's two tab buttons in step with the pager: on each page selection it clears both
 * and selects the one for page 0 or page 1.
 */
package com.talrador.hema;

import android.support.v4.view.ViewPager;

class MarketPageChangeListener implements ViewPager.OnPageChangeListener {

	final MarketPage page;
	MarketPageChangeListener(MarketPage act){
		page = act;
	}
	
	@Override
	public void onPageSelected(int position) {
		
		// Clearing both first means any position other than 0 or 1 leaves neither button selected.
		page.page1Button.setSelected(false);
		page.page2Button.setSelected(false);
		
		switch(position){
		case 0:		
			page.page1Button.setSelected(true);
			break;
		case 1:
			page.page2Button.setSelected(true);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onPageScrolled(int arg0, float p1, int p2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
