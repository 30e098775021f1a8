/*
 * Fragment listing the eight cash-shop items with counts or a timer read from prefs keys itemC1 to
 * itemC8. Taps go to CashItemClickListener, and the static selectedItem is read by MarKetBuyCash
 * as the 1-based slot for both the description and the reward. When a launched activity returns,
 * onActivityResult asks CashItemListHandler to rebuild the list.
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

public class MarKetPage2 extends android.support.v4.app.Fragment{
	

	
	//아이템 리스트
	ArrayList itemList;
	
	//아이템 리스트 담당 어댑터
	ImageCountAdapter2 adapter;
	
	//리스트 뷰
	ListView listView;
	
	//선언
	int unusedCount;
	PrefsHelper prefs;
	public static int pageFlag = 0;
	/**
	 * 1-based slot read by MarKetBuyCash in loadItemInfo and applyPurchaseReward.
	 */
	public static int selectedItem;
	
	//핸들러
	Handler handler = new Handler();
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//prefs 선언
		LinearLayout l = (LinearLayout)inflater.inflate(R.layout.market_page2, container, false);
		prefs = new PrefsHelper(getActivity());
		
		//인벤토리 정보 갱신
		
		listView = (ListView)l.findViewById(R.id.listview2);
		itemList = new ArrayList();
		
		// A stored "0" is shown as is; otherwise the label is the stored count plus one followed
		// by a suffix string, so "2" shows as 3 and the suffix. A missing key reads as "-" here,
		// takes the else branch and parses the default "0", so it shows 1.
		if(prefs.getString("itemC1", "-").equals("0")){
			itemList.add(new CashItem(this, R.drawable.itemc1,prefs.getString("itemC1", "-")));
		}else{
			int c1 = Integer.parseInt(prefs.getString("itemC1", "0"))+1;
			itemList.add(new CashItem(this, R.drawable.itemc1,c1+getResources().getString(R.string.itemc1c2)));
		}
		// itemC2 follows the same rule as itemC1.
		if(prefs.getString("itemC2", "-").equals("0")){
			itemList.add(new CashItem(this, R.drawable.itemc2,prefs.getString("itemC2", "-")));	
		}else{
			int c2 = Integer.parseInt(prefs.getString("itemC2", "0"))+1;
			itemList.add(new CashItem(this, R.drawable.itemc2,c2+getResources().getString(R.string.itemc1c2)));
		}
		itemList.add(new CashItem(this, R.drawable.itemc3,prefs.getString("itemC3", "-")));	
		// A missing itemC4 reads as "0" in this test, so its label becomes the "-" default; only a
		// stored value other than "0" starts the timer display.
		if(prefs.getString("itemC4", "0").equals("0")){
			itemList.add(new CashItem(this, R.drawable.itemc4,prefs.getString("itemC4", "-")));	
		}else{
			//아이템 사용 시간 계산					
			int itemTime = (int)((System.currentTimeMillis() - Long.parseLong(prefs.getString("itemC4time", "0")))/1000);
			System.out.println(itemTime);
			System.out.println(itemTime/3600);
			itemList.add(new CashItem(this, R.drawable.itemc4,(60-(itemTime/60))+"m"));
		}
		
		// Slots 5 to 8 show their stored value or a shared default string.
		itemList.add(new CashItem(this, R.drawable.itemc5,prefs.getString("itemC5", getResources().getString(R.string.itemdefault2))));
		itemList.add(new CashItem(this, R.drawable.itemc6,prefs.getString("itemC6", getResources().getString(R.string.itemdefault2))));
		itemList.add(new CashItem(this, R.drawable.itemc7,prefs.getString("itemC7", getResources().getString(R.string.itemdefault2))));
		itemList.add(new CashItem(this, R.drawable.itemc8,prefs.getString("itemC8", getResources().getString(R.string.itemdefault2))));
		
		adapter = new ImageCountAdapter2(container.getContext(),R.layout.adapter_layout2,itemList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new CashItemClickListener(MarKetPage2.this));
		
		
		return l;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		System.out.println("?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd~~~ ?\ufffd\ufffd\ub9ac\uc290?\ufffd\ufffd~~");
		System.out.println("?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd~~?\ufffd\ufffd?\ufffd\ufffd~~");
		
		//구매목록 업데이트
		handler = new CashItemListHandler(MarKetPage2.this);
		handler.sendEmptyMessage(0);
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	
}
