/*
 * Receives the result of a ConversionRequest and hands the advertising id it carries to
 * AdvertisingIdHandler with the stored context, using an empty string when no params arrive.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.core.ConversionRequest;
import com.igaworks.core.RequestParams;

class ConversionListener implements ConversionRequest {

    private final Context context;

    ConversionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(RequestParams requestParams) {
        String advertisingId = "";
        if (requestParams != null) {
            advertisingId = requestParams.getValue();
        }
        AdvertisingIdHandler.handle(this.context, advertisingId);
    }

}
