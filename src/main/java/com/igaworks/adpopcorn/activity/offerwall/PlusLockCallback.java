/*
 * Receives the loaded PlusLockItem, copies its reward total, percent, amount text and mode onto
 * the offer wall, and then requests the offer history.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import com.igaworks.adpopcorn.pluslock.model.PlusLockItem;
import com.igaworks.adpopcorn.pluslock.network.ItemListener;

class PlusLockCallback implements ItemListener {
    final OfferWallLayout activity;

    PlusLockCallback(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemLoaded(PlusLockItem item) {
    	if (item != null) {
    		activity.rewardTotalText = item.getRewardTotalText();
    		activity.rewardPercent = item.getRewardPercent();
    		activity.rewardAmountText = item.getRewardAmountText();
    		activity.plusLockRewardMode = item.getRewardMode();
    	}
    	
        // Runs even when item is null; in that case the reward fields keep their previous values.
        activity.requestOffersHistory();
    }
}
