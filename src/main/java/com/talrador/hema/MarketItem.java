/*
 * Holds one row of the gold-item list: its image resource id and label text.
 */
package com.talrador.hema;

class MarketItem{
		
	final MarKetPage1 page;
	int imageRes;
	String label;

	public MarketItem(final MarKetPage1 page, int imageRes, String label){
		this.page = page;
		this.imageRes=imageRes;
		this.label=label;
	}
}
