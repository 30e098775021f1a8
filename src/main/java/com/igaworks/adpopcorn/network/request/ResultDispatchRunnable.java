/*
 * Delivers one worker result on the main thread. The listener cached for its request type gets it
 * once and is then removed; with no listener for the type, every cached listener receives it.
 */
package com.igaworks.adpopcorn.network.request;

import com.igaworks.adpopcorn.listener.ItemResultListener;
import com.igaworks.adpopcorn.core.model.ApiResponse;

import java.util.Iterator;

class ResultDispatchRunnable implements Runnable {
    final RequestManager owner;

    private final int requestType;
    private final ApiResponse result;

    ResultDispatchRunnable(RequestManager owner, int requestType, ApiResponse result) {
        this.owner = owner;

        this.requestType = requestType;
        this.result = result;
    }

    @Override
    public void run() {
        // If no listener was ever cached, the result is dropped.
        if (owner.listeners != null) {
            ItemResultListener tmpListener = (ItemResultListener)owner.listeners.get(requestType);
            if (tmpListener == null) {
                // No listener for this type: notify every cached listener
                Iterator iter = owner.listeners.keySet().iterator();

                while (iter.hasNext()) {
                    ItemResultListener tmpListener2 = (ItemResultListener)owner.listeners.get(iter.next());
                    tmpListener2.onItemResult(requestType, result);
                }
            } else {
                tmpListener.onItemResult(requestType, result);
                // After removal, a later result of the same type with no new request goes to all
                // remaining listeners.
                owner.listeners.remove(Integer.valueOf(requestType));
            }
        }
    }
}
