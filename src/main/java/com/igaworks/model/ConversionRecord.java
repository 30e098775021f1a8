package com.igaworks.model;

/**
 * A deeplink conversion (ConversionRestore row): row id (-1 before it is stored), conversion key,
 * commerce click id, link parameters and retries so far (the row's isDirty is given too, and not
 * kept).
 */
public class ConversionRecord {

    private final int id;
    private final int conversionKey;
    private final String commerceClickId;
    private final String linkParam;
    private final int retryCount;

    public ConversionRecord(int id, int conversionKey, String commerceClickId, String linkParam, int retryCount, int isDirty) {
        this.id = id;
        this.conversionKey = conversionKey;
        this.commerceClickId = commerceClickId;
        this.linkParam = linkParam;
        this.retryCount = retryCount;
    }

    public int getId() {
        return id;
    }

    /**
     * The row id, the key of the restore queue.
     */
    public int getKey() {
        return id;
    }

    /**
     * The conversion key, stored in the conversion_key column.
     */
    public int getTimestamp() {
        return conversionKey;
    }

    public String getCommerceClickId() {
        return commerceClickId;
    }

    /**
     * The link parameters, stored in the link_param column.
     */
    public String getPayload() {
        return linkParam;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
