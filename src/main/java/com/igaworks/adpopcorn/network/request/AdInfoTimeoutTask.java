/*
 * Fires on a Timer thread three seconds after CampaignListThread.run asks for ad info. If no
 * answer has cleared waitingForResult yet, it stores an empty id and counts the timeout so that a
 * late answer is ignored.
 */
package com.igaworks.adpopcorn.network.request;

import com.igaworks.adpopcorn.image.DebugLogger;

import java.util.TimerTask;

class AdInfoTimeoutTask extends TimerTask {

	final CampaignListThread owner;

	AdInfoTimeoutTask(CampaignListThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		boolean post = false;
		synchronized (this.owner) {
			if (this.owner.waitingForResult) {
				DebugLogger.log(this.owner.context, "APGetCampaignListThread", "AdInfo timeout", 3);
				this.owner.adSettings.setAdvertisingId(this.owner.context, "");
				this.owner.waitingForResult = false;
				this.owner.timeoutCount++;
				post = true;
			}
		}
		// The request is sent outside the lock so the network call does not hold the owner's
		// monitor.
		if (post) {
			this.owner.postCampaignRequest();
		}

	}
}
