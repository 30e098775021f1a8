/*
 * Prints the AdMob error code to standard output when the WarPage banner fails to load; nothing
 * else happens.
 */
package com.talrador.hema;

import com.google.android.gms.ads.AdListener;

class WarPageAdErrorListener extends AdListener {

  final WarPage page;

  WarPageAdErrorListener(WarPage page) {
    this.page = page;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    System.out
        .println("광고 에러 코드      :                " + errorCode);

  }

}
