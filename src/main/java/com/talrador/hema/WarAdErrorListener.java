/*
 * Prints the AdMob error code to standard output when the fallback banner fails to load; nothing
 * retries afterwards.
 */
package com.talrador.hema;

import com.google.android.gms.ads.AdListener;

class WarAdErrorListener extends AdListener {

  final WarAdFailListener owner;

  WarAdErrorListener(WarAdFailListener owner) {
    this.owner = owner;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    System.out
        .println("광고 에러 코드      :                " + errorCode);

  }

}
