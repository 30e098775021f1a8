package com.igaworks.tracking.db;

/**
 * A stored tracking row, known by its Id.
 */
class TrackingItem {

    private final int id;

    TrackingItem(int id) {
        this.id = id;
    }

    int getId() {
        return id;
    }
}
