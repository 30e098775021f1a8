/*
 * Load callback like LoadListener plus onFailed, receiving each loaded CampaignModel separately.
 */
package com.igaworks.adpopcorn.listener;

import com.igaworks.adpopcorn.model.wall.CampaignModel;

public interface ExtendedLoadListener {
	
	public void onComplete();
	public void onItemLoaded(CampaignModel caModelForWall);
	public void onFailed();

}
