package com.igaworks.adpopcorn.core;

import android.content.Context;

import com.igaworks.adpopcorn.core.util.NetworkUtil;

/**
 * The values every offerwall request carries: media key, user id (usn), advertising id, and the
 * flag telling whether a campaign list request is running.
 */
public class RequestParams {
    String appKey = "";
    String hashKey = "";
    String usn = "";
    String market = "";
    String advertisingId = "";
    boolean requesting;

    public String getMediaKey() { return appKey; }
    public String getUsn() { return usn; }
    public boolean isRequesting() { return requesting; }

    /** The query of a request: media key, usn, advertising id, page and the extra parameters, signed with the hash key. */
    public String buildQuery(Context context, int page, String parameters) {
        String query = "media_key=" + AssetImageLoader.urlEncode(appKey) + "&usn=" + AssetImageLoader.urlEncode(usn)
                + "&adid=" + AssetImageLoader.urlEncode(advertisingId) + "&market=" + AssetImageLoader.urlEncode(market)
                + "&page=" + page + (parameters == null || parameters.length() == 0 ? "" : "&" + parameters);
        return query + "&sign=" + NetworkUtil.sign(query, hashKey);
    }

    /** The campaign list answers only to a request with both keys. */
    public boolean isSignatureValid() { return appKey.length() > 0 && hashKey.length() > 0; }
}
