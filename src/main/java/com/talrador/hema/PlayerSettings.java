/*
 * Mutable holder of one player's settings with plain getters and setters. No setter validates or
 * clamps its value, and nothing here is synchronized, so callers own the ranges and thread
 * confinement.
 */
package com.talrador.hema;

import android.content.Context;

public class PlayerSettings {
    /**
     * Starts as true; the numeric fields start at zero until their setters are called.
     */
    private boolean enabled = true;
    private int level;
    private int count;
    private long timestamp;
    private float scale; 
    private float offset;
    private Context context;
    
    
   
    
    /**
     * The Context is only stored; no settings are loaded from it here.
     */
    public PlayerSettings(Context context){
    	this.context = context;
    }
    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setLevel(int level) {
        this.level = level;

    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }



    public int getCount() {
        return count;
    }

    

    public long getTimestamp() {
        return timestamp;
    }


}
