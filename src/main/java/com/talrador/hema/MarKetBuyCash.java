/*
 * Shows the cash-shop item chosen in MarKetPage2 and runs its in-app purchase. onCreate fills the
 * views, binds the Play billing service, fetches a key from the game server with fetchKey and
 * hands it to a BillingHelper. When the purchase screen returns to onActivityResult with request
 * code 1001, the purchase is consumed and then checked by verifyPurchase on a worker thread. On
 * success, applyPurchaseReward grants the item through prefs or the static gold total in GamePage.
 * loadItemInfo and applyPurchaseReward both switch on MarKetPage2.selectedItem, so the item
 * described and the item granted follow that one static value.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.ImageView;
import android.widget.Toast;

import com.talrador.hemagrow.R;
import com.talrador.util.BillingHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MarKetBuyCash extends Activity{
	PrefsHelper prefs;
	ImageView itemImage,buyButton,cancelButton;
	String itemKey,itemName,itemRead;
	
	/**
	 * Result flag for verifyPurchase: set to true before the verification thread starts and
	 * returned after it ends, so it reads true unless changed while the thread runs.
	 */
	boolean purchasing;
	String purchaseResult;
	
	//결제
	com.android.vending.billing.IInAppBillingService billingService;
	/**
	 * Built with the activity itself; onCreate binds with this connection and onDestroy unbinds
	 * with it.
	 */
	ServiceConnection serviceConnection = new InAppBillingConnection(this);
		    	
	BillingHelper billingHelper;
	
	//결제 검증 서버 입니당.
	String keyPhpPath = "hema/hema_key.php";
	/**
	 * Like keyPhpPath, a path relative to the server root; fetchKey joins keyPhpPath to the fixed
	 * host address.
	 */
	String billPhpPath = "hema/hema_bill.php";
	/**
	 * Holds the '#'-separated pieces of the last response read by fetchKey.
	 */
	String[] splitItems;
	String[] unusedItems;
	
	//아이템 설정
	void loadItemInfo(){
		// Slots 1 to 8 each set itemKey, name, description and image, and any other value leaves
		// the fields null and the image as the layout has it. In any game mode other than "1",
		// which is also the default when unset, the description gets an extra line saying the
		// effect ends after a ranking reset.
		int selectItemNum = MarKetPage2.selectedItem;
		
		if(selectItemNum == 1){
			itemKey = "food_number_up";
			itemName = getResources().getString(R.string.itemc1name);
			if(prefs.getString("gamemode", "1").equals("1")){	
				itemRead = getResources().getString(R.string.itemc1read);
			}else{
				itemRead = getResources().getString(R.string.itemc1read)+"※ 랭킹초기화 이후 효력이 사라집니다.\n";
			}
			itemImage.setImageResource(R.drawable.itemc1_y);
		}else if(selectItemNum == 2){
			itemKey = "food_recycle_up";
			itemName = getResources().getString(R.string.itemc2name);
			if(prefs.getString("gamemode", "1").equals("1")){
				itemRead = getResources().getString(R.string.itemc2read);
			}else{
				itemRead = getResources().getString(R.string.itemc2read)+"※ 랭킹초기화 이후 효력이 사라집니다.\n";
			}
			itemImage.setImageResource(R.drawable.itemc2_y);
		}else if(selectItemNum == 3){
			itemKey = "revival";
			itemName = getResources().getString(R.string.itemc3name);
			if(prefs.getString("gamemode", "1").equals("1")){
				itemRead = getResources().getString(R.string.itemc3read);
			}else{
				itemRead = getResources().getString(R.string.itemc3read)+"※ 랭킹초기화 이후 효력이 사라집니다.\n";
			}
			itemImage.setImageResource(R.drawable.itemc3_y);
		}else if(selectItemNum == 4){
			itemKey = "unbeatable";
			itemName = getResources().getString(R.string.itemc4name);
			if(prefs.getString("gamemode", "1").equals("1")){
				itemRead = getResources().getString(R.string.itemc4read);
			}else{
				itemRead = getResources().getString(R.string.itemc4read)+"※ 랭킹초기화 이후 효력이 사라집니다.\n";
			}
			itemImage.setImageResource(R.drawable.itemc4_y);
		}else if(selectItemNum == 5){
			itemKey = "gold500";
			itemName = getResources().getString(R.string.itemc5name);
			if(prefs.getString("gamemode", "1").equals("1")){
				itemRead = getResources().getString(R.string.itemc5read);
			}else{
				itemRead = getResources().getString(R.string.itemc5read)+"※ 랭킹초기화 이후 효력이 사라집니다.\n";
			}
			itemImage.setImageResource(R.drawable.itemc5_y);
		}else if(selectItemNum == 6){
			itemKey = "gold2000";
			itemName = getResources().getString(R.string.itemc6name);
			if(prefs.getString("gamemode", "1").equals("1")){
				itemRead = getResources().getString(R.string.itemc6read);
			}else{
				itemRead = getResources().getString(R.string.itemc6read)+"※ 랭킹초기화 이후 효력이 사라집니다.\n";
			}
			itemImage.setImageResource(R.drawable.itemc6_y);
		}else if(selectItemNum == 7){
			itemKey = "gold4000";
			itemName = getResources().getString(R.string.itemc7name);
			if(prefs.getString("gamemode", "1").equals("1")){
				itemRead = getResources().getString(R.string.itemc7read);
			}else{
				itemRead = getResources().getString(R.string.itemc7read)+"※ 랭킹초기화 이후 효력이 사라집니다.\n";
			}
			itemImage.setImageResource(R.drawable.itemc7_y);
		}else if(selectItemNum == 8){
			itemKey = "gold10000";
			itemName = getResources().getString(R.string.itemc8name);
			if(prefs.getString("gamemode", "1").equals("1")){
				itemRead = getResources().getString(R.string.itemc8read);
			}else{
				itemRead = getResources().getString(R.string.itemc8read)+"※ 랭킹초기화 이후 효력이 사라집니다.\n";
			}
			itemImage.setImageResource(R.drawable.itemc8_y);
		}
	}
	
	//결제 검증 - 서버에 저장되어있는 key를 가져오는 함수
	String fetchKey(){
		// Sends an empty POST body, joins every response line without separators, splits on '#',
		// and concatenates pieces 0, 2, 4, 6, 8 and 10, so "a#b#c#d#e#f#g#h#i#j#k" yields
		// "acegik". A failure before result is set, such as a connection error, returns null
		// instead.
		URL url = null;
		HttpURLConnection conn = null;
		String result = null;
		
		try{
			String addr = "http://hema-server.example/" + keyPhpPath;
			url = new URL(addr);             
			conn = (HttpURLConnection)url.openConnection(); 
			conn.setDefaultUseCaches(false);
			conn.setDoInput(true);                         
			conn.setDoOutput(true);                       
			conn.setRequestMethod("POST");
			
			// Nothing is appended to this buffer, so the POST body written below has no content.
			StringBuffer buffer = new StringBuffer();     
			
			OutputStreamWriter outStream = new OutputStreamWriter(conn.getOutputStream(),"utf-8");
	    	PrintWriter writer = new PrintWriter(outStream);
	    	writer.write(buffer.toString());
	    	writer.flush();
	        
	        InputStreamReader tmp = new InputStreamReader(conn.getInputStream(),"utf-8");
	        BufferedReader reader = new BufferedReader(tmp);
	        
	        StringBuilder builder = new StringBuilder();
	        String str;
	        
	        
	        while ((str = reader.readLine()) != null) {       
	          builder.append(str);
	        }
	        
	        String myResult = builder.toString();           
	        
	        splitItems = myResult.split("#");
	        
	        for(int n=0;n<splitItems.length;n++){
	        	System.out.println(splitItems[n]);
	        }
	        
	        //조각이 모자라면 빈 문자열이 반환된다
	        result = "";

	        result += splitItems[0]+splitItems[2]+splitItems[4]+splitItems[6]+splitItems[8]+splitItems[10];
			return result;
		} catch (Exception e) {            
			e.printStackTrace();
		}
		return result;
	}	
	
	//결제 완료 확인 후
	boolean verifyPurchase(String signedData, String signature, String orderid, String itemKey){
		// Both fields are reset so each call starts from true and null; join then blocks the
		// calling thread until PurchaseVerifyThread finishes.
		purchasing = true;
		purchaseResult = null;
		PurchaseVerifyThread verifyThread = new PurchaseVerifyThread(MarKetBuyCash.this, itemKey, orderid, signedData, signature);
		verifyThread.start();
		try {
			// If the wait is interrupted, the trace is printed and whatever purchasing holds at
			// that moment is returned.
			verifyThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return purchasing;		
	}
	
	//초기화
	void initViews(){
		itemImage = (ImageView)findViewById(R.id.img_item);
		buyButton = (ImageView)findViewById(R.id.btn_buy);
		cancelButton =(ImageView)findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new MarketExitListener(this));
		
		// Language code 1 keeps the button images from the layout, 2 switches to the _ja images,
		// and any other code uses the _en ones.
		if(GamePage.languageCode==1){
			
		}else if(GamePage.languageCode==2){
			buyButton.setImageResource(R.drawable.btn_buy_ja);
			cancelButton.setImageResource(R.drawable.btn_cancel_ja);
		}else{
			buyButton.setImageResource(R.drawable.btn_buy_en);
			cancelButton.setImageResource(R.drawable.btn_cancel_en);
		}
	}
	
	//구매하고나서 아이템 지급
	void applyPurchaseReward(){
		
		// Slots 1 to 3 add one to a count stored as a string, with a missing key counting as "0",
		// so "2" becomes "3"; a stored value that is not an integer makes Integer.parseInt throw.
		// Slot 4 sets a flag to "1" and stores the current time in milliseconds, which MarKetPage2
		// uses to show minutes left. Slots 5 to 8 add 500, 2000, 4000 or 10000 to GamePage.gold
		// and redraw its text, with no prefs value written for them.
		int selectItemNum = MarKetPage2.selectedItem;
		
		if(selectItemNum == 1){
			prefs.putString("itemC1", ""+(Integer.parseInt(prefs.getString("itemC1", "0"))+1));
			prefs.save();
		}else if(selectItemNum == 2){
			prefs.putString("itemC2", ""+(Integer.parseInt(prefs.getString("itemC2", "0"))+1));
			prefs.save();
		}else if(selectItemNum == 3){
			prefs.putString("itemC3", ""+(Integer.parseInt(prefs.getString("itemC3", "0"))+1));
			prefs.save();
		}else if(selectItemNum == 4){
			prefs.putString("itemC4", "1");
			prefs.putString("itemC4time", ""+System.currentTimeMillis());
			prefs.save();
		}else if(selectItemNum == 5){
			GamePage.gold+=500;
			GamePage.goldText.setText(GamePage.formatWithCommas(""+GamePage.gold));
		}else if(selectItemNum == 6){
			GamePage.gold+=2000;
			GamePage.goldText.setText(GamePage.formatWithCommas(""+GamePage.gold));
		}else if(selectItemNum == 7){
			GamePage.gold+=4000;
			GamePage.goldText.setText(GamePage.formatWithCommas(""+GamePage.gold));
		}else if(selectItemNum == 8){
			GamePage.gold+=10000;
			GamePage.goldText.setText(GamePage.formatWithCommas(""+GamePage.gold));
		}
		
		//구매목록 업데이트
		Handler handler = new MarketLoadHandler(MarKetBuyCash.this);
		// One message to a MarketLoadHandler built for this activity triggers the list refresh
		// once the reward is applied.
		handler.sendMessage(handler.obtainMessage());
	}
	
	//결제 결과 처리
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only request code 1001 is handled; a result code other than RESULT_OK falls through with
		// nothing done.
		if (requestCode == 1001) {           
			// data must be non-null here, since it is read before the result code is checked.
			int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
	        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
	        
			try {
				if (resultCode == RESULT_OK) {
						// productId, orderId and purchaseToken must all be present in the purchase
						// JSON; a missing one throws JSONException and leads to the failure toast.
						JSONObject jo = new JSONObject(purchaseData);
						String productId = jo.getString("productId");
						String orderId = jo.getString("orderId");
		                 String purchaseToken = jo.getString("purchaseToken");
		                 //구매 토큰과 함께 구매 기록이 소모되었음을 알림!!
		                 //(토큰 및 기록 소모)
		                 try {
							// Consumption, using billing API version 3, happens before
							// verification and whatever its outcome; a RemoteException is only
							// printed and the flow goes on to verification.
							billingService.consumePurchase(3, getPackageName(), purchaseToken);

		                 } catch (RemoteException e) {
							e.printStackTrace();
			
		                 }
		                 
		                 // The productId from the purchase data, not this screen's itemKey field,
		                 // goes to verification, while the reward still follows
		                 // MarKetPage2.selectedItem.
		                 if(verifyPurchase(purchaseData, dataSignature, orderId, productId)){
		                	 //업데이트 목록
		                	 applyPurchaseReward();
		                 }else{
		                	 Toast.makeText(getApplicationContext(), getResources().getString(R.string.itemcfail), Toast.LENGTH_LONG).show();
		                 }
		            } 
		        } catch (JSONException e) {
		        	Toast.makeText(getApplicationContext(), getResources().getString(R.string.itemcfail), Toast.LENGTH_LONG).show();
	                e.printStackTrace();
	            }
			}
		}
	
	//나가기
	@Override
	public void onBackPressed() {
		// The activity is finished first, then one message goes to a MarketCancelSoundHandler tied
		// to this activity.
		finish();
		Handler handler = new MarketCancelSoundHandler(MarKetBuyCash.this);
		handler.sendMessage(handler.obtainMessage());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marketbuycash);
		
		// prefs and the views must exist before loadItemInfo, which reads the game mode from prefs
		// and sets itemImage.
		prefs = new PrefsHelper(getApplicationContext());
		initViews();
		loadItemInfo();
		//결제 서비스 이용
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Setting the package makes the service intent explicit, which bindService requires from
		// Android 5.0 on.
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
		
		//서버에서 받은 key로 결제 도우미 생성
		String key = fetchKey();
		billingHelper = new BillingHelper(getApplicationContext(), key);
		
		billingHelper.enableDebugLogging(true);
		billingHelper.startSetup(new BillingSetupListener(MarKetBuyCash.this));
		
	}
	@Override
	public void onDestroy(){
		//결제 서비스 종료
	    super.onDestroy();
	    // The helper is disposed and cleared, and unbinding is skipped while billingService is
	    // still null.
	    if (billingHelper != null){
	        billingHelper.dispose();
	    }
	    billingHelper = null;
	    if (billingService != null) {
	        unbindService(serviceConnection);
	    }
	}
	
}
