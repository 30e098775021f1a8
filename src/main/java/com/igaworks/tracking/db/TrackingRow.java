package com.igaworks.tracking.db;

/**
 * A row of tbl_AppTracking or tbl_ImpressionTracking: Id, Name and the event's JSON (Value).
 */
public class TrackingRow extends TrackingItem {

    private final String name;
    private final String json;

    TrackingRow(int id, String name, String json) {
        super(id);
        this.name = name;
        this.json = json;
    }

    public String getName() {
        return name;
    }

    public String getJson() {
        return json;
    }
}
