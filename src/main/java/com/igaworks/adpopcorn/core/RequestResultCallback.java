/*
 * Routes the results of AdPopcornManager's own item requests back to it.
 */
package com.igaworks.adpopcorn.core;

import com.igaworks.adpopcorn.core.model.ApiResponse;
import com.igaworks.adpopcorn.listener.ItemResultListener;

/**
 * Receives AdPopcornManager's own requests: the video reward request (23 and 24).
 */
class RequestResultCallback implements ItemResultListener {
    final AdPopcornManager owner;

    RequestResultCallback(AdPopcornManager owner) {
        this.owner = owner;
    }

    @Override
    public void onItemResult(int code, ApiResponse response) {
        // Every result code takes the same path, so only the response decides what
        // handleRewardResult does.
        owner.handleRewardResult(response);
    }
}
