/*
 * Holds one row of the cash-item list: its image resource id and label text.
 */
package com.talrador.hema;

class CashItem{

	final MarKetPage2 page;
	int imageRes;
	String label;

	public CashItem(final MarKetPage2 page, int imageRes, String label){
		this.page = page;
		this.imageRes=imageRes;
		this.label=label;
	}
}
