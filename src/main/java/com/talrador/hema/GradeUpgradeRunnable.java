/*
 * Moves the saved seahorse grade one step and updates GamePage's shared static views to match. The
 * stored "grade" string from buy.prefs picks the branch. Each of the seven upgrade branches zeroes
 * progress, sets a new bar maximum and GamePage.weight, and saves the next grade string. It then
 * sets buy.result to treaitem8, restarts the level, and repaints the image and both labels in that
 * step's color. The last two grade strings add 1000 gold instead, so buy.prefs, buy.image and
 * GamePage's views must exist before run is called.
 */
package com.talrador.hema;

import android.graphics.Color;

import com.talrador.hemagrow.R;

// Raises the seahorse by one grade; at the top grades it pays out gold instead.
class GradeUpgradeRunnable implements Runnable {

	/**
	 * Supplies prefs, resources and the image view, and receives the result text this runnable
	 * writes.
	 */
	final TreasureBuy buy;

	GradeUpgradeRunnable(TreasureBuy buy) {
		this.buy = buy;
	}

	/**
	 * Moves the stored grade one step up the chain and resets growth for it. Grades past the last
	 * upgrade step pay gold instead, and a grade string not listed here changes nothing, not even
	 * result.
	 */
	public void run() {

		// A missing grade reads as the first step, so an unsaved seahorse becomes "꼬마해마" with bar
		// max 200 and weight 10.
		String gradeText = buy.prefs.get("grade", "아기해마");

		if (gradeText.equals("아기해마")) {
			// Every upgrade branch stores the same marker "등급업중" in GamePage.grade; the new grade
			// name goes only to prefs and the label.
			GamePage.grade = "등급업중";
			GamePage.progressBar.setProgress(0);
			// Bar and saved "progress" are reset together, so the shown and stored progress both
			// start at zero for the new grade.
			buy.prefs.put("progress", "0");
			// Maxima across the seven steps run 200, 700, 1500, 2500, 5000, 40000, 50000, with
			// weights 10, 30, 100, 300, 1000, 5000, 10000.
			GamePage.progressBar.setMax(200);

			GamePage.weight = 10f;

			buy.prefs.put("grade", "꼬마해마");
			// One commit follows both puts, so progress and the new grade are written by the same
			// call.
			buy.prefs.commit();

			buy.result = buy.getResources()
					.getString(R.string.treaitem8);
			// The level restarts only after the new grade has been committed.
			MyGameView.restartLevel();
			buy.image.setImageResource(R.drawable.dogam_hema_22);

			GamePage.gradeText.setText(buy.getResources().getString(
					R.string.grade2));
			// This label is a literal kept equal to the float set above; changing a step's weight
			// means changing both.
			GamePage.weightText.setText("10.0");
			GamePage.gradeText.setTextColor(Color.rgb(255, 228, 0));
			GamePage.weightText.setTextColor(Color.rgb(255, 228, 0));

		} else if (gradeText.equals("꼬마해마")) {
			GamePage.grade = "등급업중";
			GamePage.progressBar.setProgress(0);
			buy.prefs.put("progress", "0");
			GamePage.progressBar.setMax(700);

			GamePage.weight = 30f;
			buy.prefs.put("grade", "떠돌이해마");
			buy.prefs.commit();

			buy.result = buy.getResources()
					.getString(R.string.treaitem8);
			MyGameView.restartLevel();
			buy.image.setImageResource(R.drawable.dogam_hema_32);

			GamePage.gradeText.setText(buy.getResources().getString(
					R.string.grade3));
			GamePage.weightText.setText("30.0");
			GamePage.gradeText.setTextColor(Color.rgb(93, 93, 93));
			GamePage.weightText.setTextColor(Color.rgb(93, 93, 93));

		} else if (gradeText.equals("떠돌이해마")) {
			GamePage.grade = "등급업중";
			GamePage.progressBar.setProgress(0);
			buy.prefs.put("progress", "0");
			GamePage.progressBar.setMax(1500);

			GamePage.weight = 100f;
			buy.prefs.put("grade", "해적해마");
			buy.prefs.commit();

			buy.result = buy.getResources()
					.getString(R.string.treaitem8);
			MyGameView.restartLevel();
			buy.image.setImageResource(R.drawable.dogam_hema_42);

			GamePage.gradeText.setText(buy.getResources().getString(
					R.string.grade4));
			GamePage.weightText.setText("100.0");
			GamePage.gradeText.setTextColor(Color.rgb(63, 63, 63));
			GamePage.weightText.setTextColor(Color.rgb(63, 63, 63));

		} else if (gradeText.equals("해적해마")) {
			GamePage.grade = "등급업중";
			GamePage.progressBar.setProgress(0);
			buy.prefs.put("progress", "0");
			GamePage.progressBar.setMax(2500);

			GamePage.weight = 300f;
			buy.prefs.put("grade", "해마병사");
			buy.prefs.commit();

			buy.result = buy.getResources()
					.getString(R.string.treaitem8);
			MyGameView.restartLevel();
			buy.image.setImageResource(R.drawable.dogam_hema_52);

			GamePage.gradeText.setText(buy.getResources().getString(
					R.string.grade5));
			GamePage.weightText.setText("300.0");
			GamePage.gradeText.setTextColor(Color.rgb(217, 229, 255));
			GamePage.weightText.setTextColor(Color.rgb(217, 229, 255));

		} else if (gradeText.equals("해마병사")) {
			GamePage.grade = "등급업중";
			GamePage.progressBar.setProgress(0);
			buy.prefs.put("progress", "0");
			GamePage.progressBar.setMax(5000);

			GamePage.weight = 1000f;
			buy.prefs.put("grade", "해마장군");
			buy.prefs.commit();

			buy.result = buy.getResources()
					.getString(R.string.treaitem8);
			MyGameView.restartLevel();
			buy.image.setImageResource(R.drawable.dogam_hema_62);

			GamePage.gradeText.setText(buy.getResources().getString(
					R.string.grade6));
			GamePage.weightText.setText("1000.0");
			GamePage.gradeText.setTextColor(Color.rgb(241, 95, 95));
			GamePage.weightText.setTextColor(Color.rgb(241, 95, 95));

		} else if (gradeText.equals("해마장군")) {
			GamePage.grade = "등급업중";
			GamePage.progressBar.setProgress(0);
			buy.prefs.put("progress", "0");
			GamePage.progressBar.setMax(40000);

			GamePage.weight = 5000f;
			buy.prefs.put("grade", "해마왕자");
			buy.prefs.commit();

			buy.result = buy.getResources()
					.getString(R.string.treaitem8);
			MyGameView.restartLevel();
			buy.image.setImageResource(R.drawable.dogam_hema_72);

			GamePage.gradeText.setText(buy.getResources().getString(
					R.string.grade7));
			GamePage.weightText.setText("5000.0");
			GamePage.gradeText.setTextColor(Color.rgb(255, 167, 167));
			GamePage.weightText.setTextColor(Color.rgb(255, 167, 167));

		} else if (gradeText.equals("해마왕자")) {
			GamePage.grade = "등급업중";
			GamePage.progressBar.setProgress(0);
			buy.prefs.put("progress", "0");
			GamePage.progressBar.setMax(50000);

			GamePage.weight = 10000f;
			buy.prefs.put("grade", "해마왕");
			buy.prefs.commit();

			buy.result = buy.getResources()
					.getString(R.string.treaitem8);
			MyGameView.restartLevel();
			buy.image.setImageResource(R.drawable.dogam_hema_82);

			GamePage.gradeText.setText(buy.getResources().getString(
					R.string.grade8));
			GamePage.weightText.setText("10000.0");
			GamePage.gradeText.setTextColor(Color.rgb(250, 237, 125));
			GamePage.weightText.setTextColor(Color.rgb(250, 237, 125));

		}

		else if (gradeText.equals("해마왕")) {
			// "해마왕" is what the last upgrade step writes, so from then on each run pays 1,000 gold
			// and leaves grade, progress and weight as they are; this result is a fixed string,
			// not a resource.
			buy.result = "1,000 gold";
			// The new total is turned into a decimal string for formatWithCommas; nothing here
			// saves the gold to prefs.
			GamePage.gold += 1000;
			GamePage.goldText.setText(GamePage
					.formatWithCommas(GamePage.gold + ""));
			buy.image.setImageResource(R.drawable.gold_1000);

		} else if (gradeText.equals("전설의 해마왕")) {
			// "전설의 해마왕" is never written by this runnable, yet it pays out exactly like "해마왕".
			buy.result = "1,000 gold";
			GamePage.gold += 1000;
			GamePage.goldText.setText(GamePage
					.formatWithCommas(GamePage.gold + ""));
			buy.image.setImageResource(R.drawable.gold_1000);
		}

	}

}
