/*
 * Opens the tapped promotion: it stores the selected item, tracks a click event by promotion type,
 * and sends request 13 to promotingHostDetailUrl with the promotion key.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.View;
import android.widget.AdapterView;

import com.igaworks.adpopcorn.core.model.PromotionItem;

class PromotionItemClickListener implements AdapterView.OnItemClickListener {
    final OfferWallLayout activity;

    PromotionItemClickListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        try {
        	// The wait dialog shows before the lookup. A bad position throws, is logged, and
        	// closes the wait dialog.
        	activity.showWaitDialog(activity.adConfig.loadingMessage, false);
        	activity.selectedPromotion = (PromotionItem) activity.promotionList.get(i);
        	String s = ((PromotionItem) activity.promotionList.get(i)).getPromotionKey();
        	String s1 = ((PromotionItem) activity.promotionList.get(i)).getPromotionName();
        	
        	// Type 1 is tracked as a link promotion and every other type as a coupon promotion;
        	// the promotion name is the event value in both cases.
        	if (((PromotionItem) activity.promotionList.get(i)).getPromotionType() == 1) {
        		activity.sdkManager.trackEvent("click_linktype_promotion", s1);
        	}else {
        		activity.sdkManager.trackEvent("click_coupontype_promotion", s1);
        	}
        	
        	// The wait dialog stays open after this call; in this method, only the exception path
        	// dismisses it.
        	activity.requestManager.request(13, activity.promotingHostDetailUrl, s, activity);
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.dismissWaitDialog();
        }
    }
}
