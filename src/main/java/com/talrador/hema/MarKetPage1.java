/*
 * Fragment listing the eleven gold-shop items, each with its image and the value stored under
 * item1 to item11 in prefs. Taps go to MarketItemClickListener, and the static selectedItem is
 * read by MarKetBuyGold as the slot to show. When a launched activity returns, onActivityResult
 * asks MarketItemListHandler to rebuild the list.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrador.hemagrow.R;

import java.util.ArrayList;

public class MarKetPage1 extends android.support.v4.app.Fragment{
	
	//아이템 리스트
	ArrayList itemList;
	
	//아이템 리스트 담당 어댑터
	ImageCountAdapter adapter;
	
	//리스트 뷰
	ListView listView;
	
	//선언
	int unusedCount;
	PrefsHelper prefs;
	public static int pageFlag = 0;
	/**
	 * Shared with MarKetBuyGold, which reads it as a 1-based slot number.
	 */
	public static int selectedItem;
	
	//핸들러
	Handler handler = new Handler();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//prefs 선언
		LinearLayout l = (LinearLayout)inflater.inflate(R.layout.market_page1, container, false);
		prefs = new PrefsHelper(getActivity());
		
		//인벤토리 정보 갱신
		
		listView = (ListView)l.findViewById(R.id.listview1);
		itemList = new ArrayList();
		// An unset value shows "-", except item11, which falls back to a string resource.
		itemList.add(new MarketItem(this, R.drawable.item1,prefs.getString("item1", "-")));
		itemList.add(new MarketItem(this, R.drawable.item2,prefs.getString("item2", "-")));
		itemList.add(new MarketItem(this, R.drawable.item3,prefs.getString("item3", "-")));
		itemList.add(new MarketItem(this, R.drawable.item4,prefs.getString("item4", "-")));
		itemList.add(new MarketItem(this, R.drawable.item5,prefs.getString("item5", "-")));
		itemList.add(new MarketItem(this, R.drawable.item6,prefs.getString("item6", "-")));
		itemList.add(new MarketItem(this, R.drawable.item7,prefs.getString("item7", "-")));
		itemList.add(new MarketItem(this, R.drawable.item8,prefs.getString("item8", "-")));
		itemList.add(new MarketItem(this, R.drawable.item9,prefs.getString("item9", "-")));
		itemList.add(new MarketItem(this, R.drawable.item10,prefs.getString("item10", "-")));
		itemList.add(new MarketItem(this, R.drawable.item11,prefs.getString("item11", getResources().getString(R.string.itemdefault1))));
		
		// The adapter takes its context from container, so this needs the fragment to be inflated
		// into a parent view.
		adapter = new ImageCountAdapter(container.getContext(),R.layout.adapter_layout,itemList);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new MarketItemClickListener(MarKetPage1.this));

		
		return l;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		System.out.println("?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd~~~ ?\ufffd\ufffd\ub9ac\uc290?\ufffd\ufffd~~");
		System.out.println("?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd~~?\ufffd\ufffd?\ufffd\ufffd~~");
		
		//구매목록 업데이트
		handler = new MarketItemListHandler(MarKetPage1.this);
		handler.sendEmptyMessage(0);
		
	}
	

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		

		
	}


	
}
