/*
 * Refreshes GamePage's water and temperature labels from waterCount and temp, and sets gameMode
 * from waterCount. While GamePage is in the foreground, it may open DiePage with a pageFlag that
 * gives the cause. It changes views, so it must run on the UI thread.
 */
package com.talrador.hema;

import android.content.Intent;
import android.graphics.Color;

import com.talrador.hemagrow.R;

class StatusUpdateTask implements Runnable{

		public void run() {
			//물 농도 text
			if(GamePage.waterCount==1){
				// waterCount 1 to 5 maps to water5 down to water1 and to gameMode 1000 up to
				// 1000000; any other value leaves the label and gameMode as they were.
				GamePage.waterText.setText(R.string.water5);
				GamePage.waterText.setTextColor(Color.rgb(255, 0, 0));
				GamePage.gameMode=1000;
			}
			else if(GamePage.waterCount==2){
				GamePage.waterText.setText(R.string.water4);
				GamePage.waterText.setTextColor(Color.rgb(237, 169, 0));
				GamePage.gameMode=3000;
			}
			else if(GamePage.waterCount==3){
				GamePage.waterText.setText(R.string.water3);
				GamePage.waterText.setTextColor(Color.rgb(255, 255, 255));
				GamePage.gameMode=50000;
			}
			else if(GamePage.waterCount==4){
				GamePage.waterText.setText(R.string.water2);
				GamePage.waterText.setTextColor(Color.rgb(188, 229, 92));
				GamePage.gameMode=500000;
			}
			else if(GamePage.waterCount==5){
				GamePage.waterText.setText(R.string.water1);
				GamePage.waterText.setTextColor(Color.rgb(29, 219, 22));
				GamePage.gameMode=1000000;
			}

			//수온 text
			if(GamePage.temp==1){
				// temp 3 shows green, 2 and 4 amber, and 1 and 5 red; values outside 1 to 5 keep
				// the old label.
				GamePage.tempText.setText(R.string.temp1);
				GamePage.tempText.setTextColor(Color.rgb(255, 0, 0));
			}
			else if(GamePage.temp==2){
				GamePage.tempText.setText(R.string.temp2);
				GamePage.tempText.setTextColor(Color.rgb(237, 169, 0));					
			}
			else if(GamePage.temp==3){
				GamePage.tempText.setText(R.string.temp3);
				GamePage.tempText.setTextColor(Color.rgb(29, 219, 22));
			}
			else if(GamePage.temp==4){
				GamePage.tempText.setText(R.string.temp4);
				GamePage.tempText.setTextColor(Color.rgb(237, 169, 0));
			}
			else if(GamePage.temp==5){
				GamePage.tempText.setText(R.string.temp5);
				GamePage.tempText.setTextColor(Color.rgb(255, 0, 0));
			}

			// inForeground is read only once here, so clearing it inside does not skip the later
			// temperature checks in the same run.
			if(GamePage.inForeground==true){
				// 물 농도에 따른 확률로 사망 (itemC4가 없을 때)
				if((int)(Math.random()*GamePage.gameMode)==444&&GamePage.prefs.getValue("itemC4", "0").equals("0")){
					// Reached with chance 1/gameMode, since (int)(random*gameMode) is uniform over
					// 0 to gameMode-1: 1 in 1000 at waterCount 1 and 1 in 1000000 at waterCount 5.
					// A stored itemC4 other than "0" blocks every death in this block.
					GamePage.pageFlag=1;

					Intent i=new Intent(GamePage.appContext,DiePage.class);
					// FLAG_ACTIVITY_NEW_TASK is required when the Context that calls startActivity
					// is not an Activity.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					GamePage.appContext.startActivity(i);
					GamePage.inForeground=false;
				}
				if(GamePage.temp<=0){
					if(GamePage.prefs.getValue("itemC4", "0").equals("0")){

						// temp at or below 0 gives pageFlag 2; temp at or above 6 gives pageFlag
						// 22.
						GamePage.pageFlag=2;

						Intent i=new Intent(GamePage.appContext, DiePage.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						GamePage.appContext.startActivity(i);
						GamePage.inForeground=false;
					}
				}else if(GamePage.temp>=6){
					if(GamePage.prefs.getValue("itemC4", "0").equals("0")){

						GamePage.pageFlag=22;

						Intent i=new Intent(GamePage.appContext,DiePage.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						GamePage.appContext.startActivity(i);
						GamePage.inForeground=false;
					}
				}
			}

		}
		
}
