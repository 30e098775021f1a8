package com.igaworks.model;

/**
 * A third-party or re-engagement conversion: its row id (-1 before it is stored), conversion key,
 * JSON body and retries so far (the row's isDirty is given too, and not kept).
 */
public class ConversionData {

    private final int id;
    private final int conversionKey;
    private final String jsonBody;
    private final int retryCount;

    public ConversionData(int id, int conversionKey, String jsonBody, int retryCount, int isDirty) {
        this.id = id;
        this.conversionKey = conversionKey;
        this.jsonBody = jsonBody;
        this.retryCount = retryCount;
    }

    public int getId() {
        return id;
    }

    /**
     * The conversion key, stored in the conversion_key column.
     */
    public int getTimestamp() {
        return conversionKey;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
