/*
 * Runnable that adds fixed steps to GamePage's weight and progress, shows both values, saves and
 * commits them to page.prefs, then asks the page to check for a level-up.
 */
package com.talrador.hema;

import java.util.Locale;

class ProgressUpdateTask implements Runnable {
	final WarPage2 page;
	private final float weightStep;
	private final int progressStep;

	ProgressUpdateTask(WarPage2 page, float weightStep, int progressStep) {
		this.page = page;
		this.weightStep = weightStep;
		this.progressStep = progressStep;
	}


	@Override
	public void run() {
		// The US locale forces a dot as the decimal separator, so parseFloat can read the text
		// back; for example, 60.0 plus 0.5 gives "60.5".
		String weighttemp = String.format(Locale.US, "%.1f", GamePage.weight + weightStep);
		GamePage.weightText.setText("" + weighttemp);
      GamePage.weight = Float.parseFloat(weighttemp);
      page.prefs.putString("weight", weighttemp);
		int temp = GamePage.progressValue + progressStep;
		GamePage.progressValue = GamePage.progressValue + progressStep;
		GamePage.progressBar.setProgress(temp);
      page.prefs.putString("progress", "" + temp);
      page.prefs.commit();
      page.checkLevelUp(temp);
	}
}
