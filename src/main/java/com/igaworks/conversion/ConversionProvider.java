/*
 * Hands out the shared ConversionManager by delegating to ConversionFactory, which creates it
 * lazily.
 */
package com.igaworks.conversion;

import com.igaworks.conversion2.ConversionFactory;
import com.igaworks.conversion2.ConversionManager;

public class ConversionProvider {

    /**
     * The analytics SDK's ConversionManager.
     */
    public static ConversionManager getInstance() {
        return ConversionFactory.getInstance();
    }
}
