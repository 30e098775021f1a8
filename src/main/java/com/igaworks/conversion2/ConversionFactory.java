/*
 * Lazily creates one DefaultTracker as the shared ConversionManager; the method is synchronized so
 * concurrent first calls still get one instance.
 */
package com.igaworks.conversion2;

public class ConversionFactory {

    private static ConversionManager instance;

    /**
     * The one ConversionManager of the app.
     */
    public static synchronized ConversionManager getInstance() {
        if (instance == null) {
            instance = new DefaultTracker();
        }
        return instance;
    }
}
