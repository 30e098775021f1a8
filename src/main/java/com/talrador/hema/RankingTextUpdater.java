/*
 * Fills the ranking page's four text columns from page.rankNames, which the load thread supplies.
 * Every entry except the last is a '#'-separated record: rank, name, grade title and score. The
 * last entry is the player's own rank. Each column is built as newline-separated text and set at
 * once, then the title line shows the player's rank or a no-rank message.
 */
package com.talrador.hema;

import android.util.Log;

import com.talrador.hemagrow.R;

class RankingTextUpdater implements Runnable {
    final RankingLoadThread owner;
    RankingTextUpdater(RankingLoadThread loadThread) {
        owner = loadThread;
    }

    public void run() {
        Log.i("SpliteStr",owner.page.rankNames.length+"");
        Log.i("SpliteStr",owner.page.rankNames[0]+" ");
        String rankColumn = "";
        String nameColumn = "";
        String gradeColumn = "";
        String weightColumn = "";
        String myRank = "";

        for (int index = 0;index < owner.page.rankNames.length; index++) {
            // 마지막 항목은 내 순위
            if (index == owner.page.rankNames.length -1) {
                myRank = owner.page.rankNames[index];
                Log.i("rank",myRank+"  ");
                break;
            }
            // For "1#kim#해마왕#72.46" the rank column gains "1" and the name column "kim". The grade
            // becomes grade8 text and the weight becomes "72.5".
            String[] splitedStr = owner.page.rankNames[index].split("#");

				/*splitedStr[2] 칭호
				  splitedStr[3] 점수*/
            rankColumn = rankColumn + splitedStr[0] + "\n";

            if (splitedStr[1].length() > 8) {
                nameColumn = nameColumn + splitedStr[1] + "\n";
            } else {
                nameColumn = nameColumn + splitedStr[1] + "\n";
            }

            // Maps the nine Korean grade titles to the grade1 to grade9 string resources. A title
            // matching none of them adds no line for that row.
            if (splitedStr[2].equals("아기해마")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade1) + "\n";
            } else if (splitedStr[2].equals("꼬마해마")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade2) + "\n";
            } else if (splitedStr[2].equals("떠돌이해마")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade3) + "\n";
            } else if (splitedStr[2].equals("해적해마")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade4) + "\n";
            } else if (splitedStr[2].equals("해마병사")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade5) + "\n";
            } else if (splitedStr[2].equals("해마장군")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade6) + "\n";
            } else if (splitedStr[2].equals("해마왕자")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade7) + "\n";
            } else if (splitedStr[2].equals("해마왕")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade8) + "\n";
            } else if (splitedStr[2].equals("전설의 해마왕")) {
                gradeColumn = gradeColumn + owner.page.getResources().getString(R.string.grade9) + "\n";
            }

            // String.format uses the default locale, so the decimal separator follows the device
            // language; a score that does not parse throws NumberFormatException.
            String temp = String.format("%.1f",Float.parseFloat(splitedStr[3]));

            weightColumn = weightColumn + temp + "\n";
        }

        // Columns are set only after the loop, so all four views change together.
        owner.page.rankText1.setText(rankColumn);
        owner.page.rankText2.setText(nameColumn);
        owner.page.rankText3.setText(gradeColumn);
        owner.page.rankText4.setText(weightColumn);

        // "999" serves as the marker for a player without a rank.
        if (myRank.equals("999")) {
            owner.page.rankTitleView.setText(owner.page.getResources().getString(R.string.myrankno));
        } else {
            owner.page.rankTitleView.setText(owner.page.getResources().getString(R.string.myrank1) + " " +myRank + " " + owner.page.getResources().getString(R.string.myrank2));
        }
    }
}
