/*
 * Single-method callback interface; onDismiss takes no arguments and returns nothing.
 */
package com.igaworks.adpopcorn.listener;

public interface DismissListener {
    public void onDismiss();
}
