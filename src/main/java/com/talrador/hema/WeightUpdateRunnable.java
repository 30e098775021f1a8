/*
 * Adds the view's boosts to GamePage.weight and GamePage.progressValue, updates both widgets,
 * commits both to prefs, then checks for a level-up.
 */
package com.talrador.hema;

import java.util.Locale;

class WeightUpdateRunnable implements Runnable {

	final MyGameView view;
	WeightUpdateRunnable(MyGameView act) {
		view = act;
	}
	
	@Override
	public void run() {
		// Locale.US keeps a dot as the separator for parseFloat; for example, 12.34 plus 0.1
		// formats as "12.4", which then becomes the stored weight.
		String temp2 = String.format(Locale.US, "%.1f", GamePage.weight + view.boostFactor);
		GamePage.weightText.setText(temp2 + "");
		GamePage.weight = Float.parseFloat(temp2);	
		MyGameView.prefs.putString("weight", temp2);
				
		int temp3 = GamePage.progressValue + view.boostScore;
		GamePage.progressValue += view.boostScore;
		
		GamePage.progressBar.setProgress(temp3);
		MyGameView.prefs.putString("progress", ""+temp3);
		MyGameView.prefs.commit();

		view.checkLevelUp(temp3);
		
	}

}
