/*
 * Supplies the market pager with MarKetPage1 at position 0 and MarKetPage2 at position 1, and
 * returns null for any other position.
 */
package com.talrador.hema;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class MarketPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	final MarketPage page;
	public MarketPagerAdapter(MarketPage act, FragmentManager fm){
		super(fm);
		page = act;
	}

	@Override
	public Fragment getItem(int erroFlag) {
		Fragment mFragment = null;
		
		switch(erroFlag){
		case 0: 
			mFragment = new MarKetPage1();
			break;
		case 1: 
			mFragment = new MarKetPage2();
			break;
		default:
			break;
		}
		
		return mFragment;

	}

	@Override
	public int getCount() {
		// The page count is read from MarketPage.initialPage on every call.
		return page.initialPage;
	}

}
