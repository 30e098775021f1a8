/*
 * Adds a gold reward chosen by its type code to the shared GamePage.gold and shows the new balance
 * in GamePage.goldText. It also commits the balance as text under the "gold" key of
 * MyGameView.prefs. Because it sets a TextView's text, it has to run on the thread that owns that
 * view.
 */
package com.talrador.hema;

class GoldRewardRunnable implements Runnable {

	/**
	 * Reward by type: 1 and 2 give 1 gold, 3 and 4 give 2, 5 and 6 give 3, and 7 to 10 give 4, 5,
	 * 6 and 7. Any other value changes nothing and writes nothing.
	 */
	private final int rewardType;
	final MyGameView view;
	
	GoldRewardRunnable(MyGameView act, int type) {
		view = act;
		this.rewardType = type;
	}
	
	@Override
	public void run() {
		
		// Each branch updates memory, then the label, then prefs, so the shown and stored values
		// match; for example, gold 99 with type 3 becomes 101 and is stored as "101".
		if(rewardType == 1){
			GamePage.gold += 1;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 2){
			GamePage.gold += 1;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 3){
			GamePage.gold += 2;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 4){
			GamePage.gold += 2;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 5){
			GamePage.gold += 3;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 6){
			GamePage.gold += 3;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 7){
			GamePage.gold += 4;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 8){
			GamePage.gold += 5;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 9){
			GamePage.gold += 6;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}else if(rewardType == 10){
			GamePage.gold += 7;
			GamePage.goldText.setText(GamePage.formatNumber(""+GamePage.gold));
			
			MyGameView.prefs.putString("gold", ""+GamePage.gold);
			MyGameView.prefs.commit();
			
		}
		
	}

}
