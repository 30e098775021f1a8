/*
 * Callback with onComplete and per-item onItemLoaded receiving a CampaignModel; no failure method.
 */
package com.igaworks.adpopcorn.listener;

import com.igaworks.adpopcorn.model.wall.CampaignModel;

public interface LoadListener {
	
	public void onComplete();
	public void onItemLoaded(CampaignModel caModelForWall);

}
