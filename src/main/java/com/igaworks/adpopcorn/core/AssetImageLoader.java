/*
 * Decodes bitmaps from classpath resources and caches them by path in a single static map. Every
 * caller in the process shares that map until release() empties it. Also holds two small helpers:
 * one scales a progress bar's height, and one URL-encodes a value with a null-safe fallback.
 */
package com.igaworks.adpopcorn.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Loads the offerwall's images from the classpath (com/igaworks/adpopcorn/res/...) and keeps them
 * until release(). A missing image gives null.
 */
public class AssetImageLoader {
    /**
     * Keys are resource paths and values are decoded bitmaps. The map is static, so the cache
     * lasts as long as the process.
     */
    private static HashMap cache = new HashMap();

    public static Bitmap load(Context context, String path) {
        Bitmap bitmap = (Bitmap) cache.get(path);
        if (bitmap == null) {
            try {
                InputStream in = AssetImageLoader.class.getClassLoader().getResourceAsStream(path);
                // A missing resource leaves the bitmap null. Nothing is cached then, so every
                // later call looks the path up again.
                if (in != null) {
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only successful decodes are stored, so a failed decode is retried on the next call.
            if (bitmap != null)
                cache.put(path, bitmap);
        }
        return bitmap;
    }

    /**
     * Same result as load(), including the shared cache.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        return load(context, path);
    }

    public static Bitmap loadImage(Context context, String path) {
        return load(context, path);
    }

    /**
     * Later loads decode from the resource again.
     */
    public static void release() {
        cache.clear();
    }

    /** Scales the bar's height to the screen. */
    public static void scaleProgress(ProgressBar bar, Context context, double widthScale, double heightScale) {
        // Does nothing if the bar has no layout params yet. Otherwise the height becomes 20 px
        // times heightScale, e.g. 30 px at 1.5.
        if (bar.getLayoutParams() != null)
            bar.getLayoutParams().height = (int) (20 * heightScale);
    }

    /**
     * Null is encoded as an empty string. Form encoding turns spaces into + and & into %26.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
