package com.igaworks.storage.db;

import java.util.ArrayList;

/**
 * Carries a list from one chain step to a later one.
 */
public class DbListHolder {

    private ArrayList list;

    public DbListHolder(ArrayList list) {
        this.list = list;
    }

    public synchronized ArrayList get() {
        return list;
    }

    public synchronized void set(ArrayList list) {
        this.list = list;
    }
}
