/*
 * Runs on the main thread after CampaignListThread.deliverResponse, clears the requesting flag,
 * and turns the raw response into a ResultCallback outcome. A non-null body is parsed into the
 * page's campaign list. Load result 0 carries the parser's result code, 1 means failure without
 * cache, 2 a timed-out connection with cache, and 3 any other failure with cache.
 */
package com.igaworks.adpopcorn.network.request;

import com.igaworks.adpopcorn.core.AdPopcornManager;
import com.igaworks.adpopcorn.image.DebugLogger;
import com.igaworks.adpopcorn.network.parser.CampaignListParser;

import org.json.JSONException;

class ResponseRunnable implements Runnable {
    final CampaignListThread owner;

    private final String responseString;

    ResponseRunnable(CampaignListThread owner, String responseString) {
        this.owner = owner;
        this.responseString = responseString;
    }

    @Override
    public void run() {
        owner.adSettings.setRequesting(false);

        if (responseString != null) {
            DebugLogger.log(owner.context, "IGAW_QA", "APGetCampaignListThread: httpResponseString : " + responseString, 3);
            int resultCode = 0;

            try {
                AdPopcornManager.getInstance(owner.context).setCampaignList(
                        CampaignListParser.parse(owner.context, responseString), owner.pageIndex);

                // resultCode is a static field on the parser, read right after this parse.
                resultCode = CampaignListParser.resultCode;
                DebugLogger.log(owner.context, "IGAW_QA", "APGetCampaignListThread: resultCode : " + resultCode, 3);
                if (owner.listener != null) {
                    owner.listener.onResult(0, resultCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();

                if (!owner.cacheEnabled) {
                    if (owner.listener != null) {
                        owner.listener.onResult(1, resultCode);
                    }
                } else {
                    if (owner.listener != null) {
                        owner.listener.onResult(3, resultCode);
                    }
                }
            }
        } else {
            if (!owner.cacheEnabled) {
                if (owner.listener != null) {
                    owner.listener.onResult(1, 0);
                }
            } else {
                // connectionFailed was set by a socket timeout on either the POST or the redirect
                // read.
                if (owner.connectionFailed) {
                    if (owner.listener != null) {
                        owner.listener.onResult(2, 0);
                    }
                } else {
                    if (owner.listener != null) {
                        owner.listener.onResult(3, 0);
                    }
                }
            }
        }
    }
}
