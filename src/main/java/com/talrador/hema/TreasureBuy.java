/*
 * Runs a timed treasure-opening sequence and then draws one random prize. onCreate binds the views
 * and starts a TreasureTimerThread with a TreasureLoopHandler, and run() is the per-tick step. On
 * each tick run() reads the step counter to add caption text or grow the image, and after the
 * final waiting ticks it rolls the prize. Prizes go either to the shared static gold total in
 * GamePage, with its text view refreshed, or to counters kept as strings through PrefsHelper. The
 * last tick shows the result text, the full-size image and the OK button, and clears active.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrador.hemagrow.R;

public class TreasureBuy extends Activity{

	/**
	 * Size multiplier for the growing image: 0.5 when MyGameView.screenWidth is under 600,
	 * otherwise screenWidth/600.
	 */
	float scale;
	
	/**
	 * Tick pause value: 1000 at start, 3 while the image grows, and set back to 1000 on the last
	 * tick.
	 */
	int delay;
	
	/**
	 * Tick counter that selects the branch in run(); onCreate sets it to 0, and every branch
	 * except the last adds to it.
	 */
	int step;
	
	PrefsHelper prefs;
	
	String[] items;
	/**
	 * Stays "1" until a prize branch overwrites it; the final check treats an unchanged "1" as no
	 * prize.
	 */
	String result = "1";
	
	//지금 애니메이션 중인지
	boolean active = true;
	
	/**
	 * Caption built up over the first ticks; each step appends to it and redisplays the whole
	 * string.
	 */
	String text = "";
	
	TextView resultText;
	ImageView image;
	
	//버튼
	ImageView ok;
	
	Handler handler = new Handler();
	
	/**
	 * Empty override, so the back key does nothing and the page cannot be left that way during the
	 * animation.
	 */
	@Override
	public void onBackPressed(){
		
	}

	/**
	 * Advances the sequence by one tick. The step ranges run in order: 0, 1, 3, then 4 to 700,
	 * then 701 to 1050, and any later value rolls the prize.
	 */
	void run(){
		
		// Tick 0 sends one message to a sync handler bound to this activity and starts the caption
		// with leading spaces.
		if(step == 0){
			Handler handler = new TreasureSyncHandler(this);
			handler.sendMessage(handler.obtainMessage());
			text += "          "+getResources().getString(R.string.treasure1);
			resultText.setText(text);
			step++;
		}else if(step == 1){
			// step is raised twice in this branch, so the value 2 has no branch of its own and the
			// next call lands on step 3 with two caption pieces already added.
			Handler handler = new TreasureUpdateHandler(this);
			handler.sendMessage(handler.obtainMessage());
			text += " "+getResources().getString(R.string.treasure2)+" ";
			resultText.setText(text);
			step++;
			
			text += (getResources().getString(R.string.treasure3));
			resultText.setText(text);
			step++;
		}else if(step == 3){
			Handler handler = new TreasureRedrawHandler(this);
			handler.sendMessage(handler.obtainMessage());
			text += " "+getResources().getString(R.string.treasure4);
			resultText.setText(text);
			step++;
		}else if(step <= 700){
			// Only tick 50 of the growth phase sends the reward handler message.
			if(step ==50){
				Handler handler = new TreasureRewardHandler(this);
				handler.sendMessage(handler.obtainMessage());
			}
			// 이미지 보여주고...
			delay = 3;
			image.setImageResource(R.drawable.imgup);
			// Side length grows linearly with step: with scale 0.5, step 4 gives 3 pixels and step
			// 700 gives 525 (0.5*700*1.5).
			image.setLayoutParams(new LinearLayout.LayoutParams((int)(scale*step*1.5),(int)(scale*step*1.5)));
			step++;
		}else if(step <= 1050){
			// Ticks 701 to 1050 only count, holding the image at its largest size before the roll.
			step++;
		}else{
			
			Handler handler = new TreasureNotifyHandler(this);
			handler.sendMessage(handler.obtainMessage());
			
			// ran is uniform over 1 to 1000, since Math.random() is below 1. Each else-if takes
			// the span above the previous bound; for example, ran<=10 after ran<=2 covers 8
			// values, a 0.8% chance.
			int ran = ((int)(Math.random()*1000))+1;
			System.out.println(ran);
			System.out.println(ran);
			System.out.println(ran);
			System.out.println(ran);
			System.out.println(ran);
			if(ran <= 2){
				
				// For languageCode 1 the rarest prize is an item, and a PresentRequestThread is
				// started; otherwise it pays 100 gold.
				if(GamePage.languageCode == 1){
					result = getResources().getString(R.string.treaitem1);
					startWaitThread();
					image.setImageResource(R.drawable.item_treasure);
				}else{
					GamePage.gold += 100;
					GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
					result = "100 Gold";
					image.setImageResource(R.drawable.gold_100);
				}
				
			}
			else if(ran <= 10){
				
				// Counters are stored as decimal strings. A missing key counts up from "0", and a
				// non-numeric stored value makes parseInt throw.
				prefs.putString("itemC3", (Integer.parseInt(prefs.getString("itemC3","0"))+1)+"");
				prefs.save();
				
				result = getResources().getString(R.string.treaitem2);
				image.setImageResource(R.drawable.itemc3);
				
			}
			else if(ran <= 31){
				
				prefs.putString("itemC4", (Integer.parseInt(prefs.getString("itemC4","0"))+1)+"");
				// Besides the count, itemC4 stores the award time in epoch milliseconds.
				prefs.putString("itemC4time", System.currentTimeMillis()+"");
				prefs.save();
				
				result = getResources().getString(R.string.treaitem3);
				image.setImageResource(R.drawable.itemc4);
				
			}
			else if(ran <= 33){
				
				if(GamePage.languageCode == 1){
					prefs.putString("itemC1", (Integer.parseInt(prefs.getString("itemC1","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem6);
					image.setImageResource(R.drawable.itemc1);
				}else{
					GamePage.gold += 1000;
					GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
					result = "1000 Gold";
					image.setImageResource(R.drawable.gold_1000);
				}
					
			}
			else if(ran <=45){
				if(GamePage.languageCode == 1){
					prefs.putString("itemC2", (Integer.parseInt(prefs.getString("itemC2","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem7);
					image.setImageResource(R.drawable.itemc2);
				}else{
					GamePage.gold += 200;
					GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
					result = "200 Gold";
					image.setImageResource(R.drawable.gold_200);
				}
				
			}
			else if(ran <= 48){
				// 3 in 1000. The grade-up runs here, on the main thread, so the final check sees
				// the result it assigns.
				new GradeUpgradeRunnable(this).run();
				
			}// 만골
			else if (ran <=50){
				// Gold prizes add to the static GamePage.gold and rewrite goldText with commas, so
				// the main page total changes at once.
				GamePage.gold += 10000;	
				GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
				result = "10,000 Gold";
				image.setImageResource(R.drawable.itemc8);
			}// 5천골
			else if(ran <= 54){
				GamePage.gold += 5000;	
				GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
				result = "5,000 Gold";
				image.setImageResource(R.drawable.gold_5000);
			}// 3천골
			else if(ran <= 65){
				GamePage.gold += 3000;	
				GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
				result = "3,000 Gold";
				image.setImageResource(R.drawable.gold_3000);
			}// 2천골
			else if(ran <= 76){
				GamePage.gold += 2000;	
				GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
				result = "2,000 Gold";
				image.setImageResource(R.drawable.itemc6);
			}// 천골
			else if(ran <= 85){
				GamePage.gold += 1000;	
				GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
				result = "1,000 Gold";
				image.setImageResource(R.drawable.gold_1000);
			}// 500 골
			else if(ran <= 130){
				GamePage.gold += 500;	
				GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
				result = "500 Gold";
				image.setImageResource(R.drawable.gold_500);
			}// 200 골
			else if(ran <= 200){
				GamePage.gold += 200;	
				GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
				result = "200 Gold";
				image.setImageResource(R.drawable.gold_200);
			}// 100 골
			else if(ran <= 250){
				GamePage.gold += 100;	
				GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
				result = "100 Gold";
				image.setImageResource(R.drawable.gold_100);
			}
			else if(ran <= 330){

				// The item2 and item1 prizes add 10 to their counters rather than 1.
				prefs.putString("item2", (Integer.parseInt(prefs.getString("item2","0"))+10)+"");
				prefs.save();
				
				result = getResources().getString(R.string.treaitem9);
				image.setImageResource(R.drawable.item2);

			}
			else if(ran <= 400){

				prefs.putString("item1", (Integer.parseInt(prefs.getString("item1","0"))+10)+"");
				prefs.save();
				
				result = getResources().getString(R.string.treaitem10);
				image.setImageResource(R.drawable.item1);
				
			}// 나머지
			else if(ran <= 1001){
				// ran 401 to 1000, which is 600 of the 1000 values, splits evenly over eight
				// items: ran2 is 1 to 8, so each item gets 75 chances in 1000.
				int ran2 = ((int)(Math.random()*8))+1;
				if(ran2 == 1){
					
					prefs.putString("item3", (Integer.parseInt(prefs.getString("item3","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem11);
					image.setImageResource(R.drawable.item3);
				}else if(ran2 == 2){
					
					prefs.putString("item4", (Integer.parseInt(prefs.getString("item4","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem12);
					image.setImageResource(R.drawable.item4);
				}else if(ran2 == 3){

					prefs.putString("item5", (Integer.parseInt(prefs.getString("item5","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem13);
					image.setImageResource(R.drawable.item5);
				}else if(ran2 == 4){
					
					prefs.putString("item6", (Integer.parseInt(prefs.getString("item6","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem14);
					image.setImageResource(R.drawable.item6);
				}else if(ran2 == 5){

					prefs.putString("item7", (Integer.parseInt(prefs.getString("item7","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem15);
					image.setImageResource(R.drawable.item7);
				}else if(ran2 == 6){

					prefs.putString("item8", (Integer.parseInt(prefs.getString("item8","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem16);
					image.setImageResource(R.drawable.item8);
				}else if(ran2 == 7){

					prefs.putString("item9", (Integer.parseInt(prefs.getString("item9","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem17);
					image.setImageResource(R.drawable.item9);
				}else if(ran2 == 8){

					prefs.putString("item10", (Integer.parseInt(prefs.getString("item10","0"))+1)+"");
					prefs.save();
					
					result = getResources().getString(R.string.treaitem18);
					image.setImageResource(R.drawable.item10);
				}
			}
			
			//마지막!!!!!!!!!!!!
			delay = 1000;
			// The prize text is placed between trea_result1 and trea_result2; an unchanged "1"
			// shows treaggang with the hema_die image instead.
			if(result.equals("1")){
				resultText.setText(getResources().getString(R.string.treaggang));
				image.setImageResource(R.drawable.hema_die);
			}else{
				resultText.setText(getResources().getString(R.string.trea_result1)+" "+result+getResources().getString(R.string.trea_result2));
			}
			resultText.setGravity(Gravity.CENTER);
			// The image switches from its grown fixed size to filling its parent for the result.
			image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
			
			ok.setVisibility(View.VISIBLE);
			// active goes false only here, once the result is shown.
			active = false;
			
			System.out.println("쓰레디  마지막~~~");
			
			// A final save covers prefs; each item branch has also saved its own change.
			prefs.save();
		}
		
	}
	
	/**
	 * Starts a PresentRequestThread for this activity; only the languageCode 1 top-prize branch
	 * calls it.
	 */
	void startWaitThread(){
		PresentRequestThread thread = new PresentRequestThread(this);
		thread.start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.treasurepage);
		
		prefs = new PrefsHelper(getApplicationContext());
		
		if(MyGameView.screenWidth <600){
			scale = 0.5f;
		}else{
			scale = (MyGameView.screenWidth/600);
		}
		
		delay = 1000;
		
		image = (ImageView)findViewById(R.id.img_treaing);
		resultText = (TextView)findViewById(R.id.t_treasuer);

		step = 0;
		
		ok = (ImageView)findViewById(R.id.btn_treasure_ok);
		ok.setOnClickListener(new TreasureBuyCloseListener(this));
		
		// Started after every view and the prefs field are set, since run() reads them.
		TreasureLoopHandler starter = new TreasureLoopHandler(this);
		TreasureTimerThread load = new TreasureTimerThread(this, starter);
		load.start();
	}
}
