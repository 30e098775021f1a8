/*
 * Receives the advertising-id lookup that CampaignListThread.run starts for page 1, stores the id
 * (empty when the lookup gives null) and sends the campaign request on the calling thread. It
 * shares waitingForResult and timeoutCount with AdInfoTimeoutTask under the owner's lock.
 */
package com.igaworks.adpopcorn.network.request;

import com.igaworks.core.ConversionRequest;
import com.igaworks.core.RequestParams;
import com.igaworks.adpopcorn.image.DebugLogger;

class AdInfoListener implements ConversionRequest {

	final CampaignListThread owner;

	AdInfoListener(CampaignListThread owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(RequestParams adInfo) {
		DebugLogger.log(this.owner.context, "APGetCampaignListThread", "onResult, adInfo : " + adInfo, 3);

		// Ignored once the timeout task has already sent the request
		synchronized (this.owner) {
			if (this.owner.timeoutCount != 0)
				return;
			// Clearing the flag under the lock stops a pending timeout task from posting a second
			// request.
			this.owner.waitingForResult = false;
		}
		if (adInfo != null) {
			this.owner.adSettings.setAdvertisingId(this.owner.context, adInfo.getAdId());
		} else {
			this.owner.adSettings.setAdvertisingId(this.owner.context, "");
		}

		this.owner.postCampaignRequest();

	}
}
