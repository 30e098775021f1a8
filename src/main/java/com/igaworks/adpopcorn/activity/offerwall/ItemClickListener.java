/*
 * Handles a tap on a premium offer, using the view's Integer tag as an index into premiumList. For
 * a participable item, it stores the intent URI and the item on the layout, shows a wait dialog,
 * and sends request 20 to checkParticipateUrl with the campaign id. Otherwise it launches the
 * item's package in a new task.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Intent;
import android.view.View;

import com.igaworks.adpopcorn.core.model.AppItem;

class ItemClickListener implements android.view.View.OnClickListener {

	final OfferWallLayout adv;

	ItemClickListener(OfferWallLayout layout) {
		super();
		this.adv = layout;
	}

	@Override
	public void onClick(View v) {
		try{
			int position = (Integer)v.getTag();
			if(((AppItem) adv.premiumList.get(position)).isParticipable()){
				adv.pendingIntentUri = ((AppItem) adv.premiumList.get(position)).getIntentUri();
				String cid = ((AppItem) adv.premiumList.get(position)).getCampaignId();
				adv.currentPremium = (AppItem) adv.premiumList.get(position);
				adv.showWaitDialog(adv.adConfig.waitingMessage, false);
				
				adv.requestManager.request(20, adv.checkParticipateUrl, cid, adv);
			}else{
				// otherwise just launch the already installed app
				try {
					Intent intent = adv.context.getPackageManager().getLaunchIntentForPackage(((AppItem) adv.premiumList.get(position)).getPackageName());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					adv.context.startActivity(intent);
				} catch(Exception e) { 
					e.printStackTrace();
				} 
			}
		}catch(Exception e){
			e.printStackTrace();
			adv.dismissWaitDialog();
		}
		
	}
	
}
