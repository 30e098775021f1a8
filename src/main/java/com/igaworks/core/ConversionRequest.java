package com.igaworks.core;

/**
 * Called with the advertising id once DeeplinkHelper has read it (null when the device has none).
 */
public interface ConversionRequest {

    void onResult(RequestParams requestParams);
}
