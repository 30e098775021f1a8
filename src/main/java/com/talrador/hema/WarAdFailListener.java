/*
 * Prints the given message when its callback fires. It then builds a standard-size AdView on the
 * page's application context and hooks up WarAdErrorListener for a later failure. The banner is
 * added to the ly_adview_war layout and an ad is requested, with the view kept in page.admobView.
 */
package com.talrador.hema;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talrador.hemagrow.R;

import net.daum.adam.a.t;
import net.daum.adam.a.a.b_2;

// Falls back to an AdMob banner when the Daum ad fails.
class WarAdFailListener implements t {

  final WarPage page;

  WarAdFailListener(WarPage page) {
    this.page = page;
  }

  public void a(b_2 error, String message) {
    System.out.println("에러 내용 : " + message);

    // Each call builds and adds a fresh AdView and replaces whatever page.admobView held.
    page.admobView = new AdView(page.getApplicationContext());
    page.admobView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    page.admobView.setAdSize(AdSize.BANNER);
    page.admobView.setAdListener(new WarAdErrorListener(this));
    // The cast needs ly_adview_war to be a LinearLayout in the page's current content view.
    LinearLayout layout = (LinearLayout) page.findViewById(R.id.ly_adview_war);
    layout.addView(page.admobView);

    AdRequest adRequest = new AdRequest.Builder().build();
    page.admobView.loadAd(adRequest);

  }

}
