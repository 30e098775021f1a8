package com.igaworks.net;

/**
 * Told the body of a server answer, or null when the request failed.
 */
public interface ResponseCallback {

    void onResponse(String responseString);
}
