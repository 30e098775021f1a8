/*
 * Callback receiving an integer code together with an ApiResponse per item result.
 */
package com.igaworks.adpopcorn.listener;

import com.igaworks.adpopcorn.core.model.ApiResponse;

public interface ItemResultListener {
	
	public void onItemResult(int code, ApiResponse rewardItem);

}
