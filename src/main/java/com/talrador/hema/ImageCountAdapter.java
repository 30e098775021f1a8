/*
 * A list adapter that shows each MarketItem in a list the caller supplies as one row, with an
 * image and a label. getCount and getItem read straight from that list, and getItemId returns the
 * position itself. getView reuses the recycled row when the list view passes one, inflates the
 * layout only when it passes none, and then fills the row from the item at that position.
 */
package com.talrador.hema;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrador.hemagrow.R;

import java.util.ArrayList;

public class ImageCountAdapter extends BaseAdapter {

	Context context ;
	
	private LayoutInflater inflater;
	
	//각 항목에 쓰는 레이아웃 리소스 id
	private int layoutResId;  
	
	/**
	 * The caller's list is kept by reference, not copied. Every element must be a MarketItem, or
	 * the casts in getView throw ClassCastException.
	 */
	private ArrayList items ;

	public ImageCountAdapter(Context context, int layoutResId,
			ArrayList items) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutResId = layoutResId;
		this.items = items ;
		this.context = context ;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			
			//xml 자원을 객체화 할 때 쓰는 것.   이 메소드의 리턴값으로 View 객체가 나오게 된다.  
			convertView = inflater.inflate(layoutResId, parent, false);
			
		}

		// These lookups run on every call, so the row layout must contain lv_item and lv_count, or
		// the setters below throw a NullPointerException.
		ImageView itemImage = (ImageView) convertView.findViewById(R.id.lv_item);

		TextView itemCount = (TextView) convertView.findViewById(R.id.lv_count);

		itemImage.setImageResource(((MarketItem) items.get(position)).imageRes);

		itemCount.setText(((MarketItem) items.get(position)).label);

		return convertView;

	}

	

}
