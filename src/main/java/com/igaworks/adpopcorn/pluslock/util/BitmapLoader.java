/*
 * Decodes images bundled on the class path into bitmaps and memoizes them per path in a static
 * WeakHashMap. loadBitmap checks the cache first, then decodes the stream with reduced color depth
 * and a shared sample size, and caches only non-null results. On OutOfMemoryError it empties the
 * cache, requests garbage collection and calls itself once with isRetried set to true, so a second
 * failure returns null instead of recursing again.
 */
package com.igaworks.adpopcorn.pluslock.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.igaworks.adpopcorn.pluslock.image.RemoteImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.WeakHashMap;

public class BitmapLoader {
	
	/**
	 * Keys are weakly held, so an entry can disappear once nothing else references its path
	 * string.
	 */
	private static WeakHashMap bitmapCache = new WeakHashMap();
	
	public static Bitmap loadBitmap(Context context, String resourcePath, int displayWidth, int displayHeight, boolean isRetried) {
				
		Bitmap result = null;
		
		try {
			
			if(bitmapCache != null && bitmapCache.containsKey(resourcePath))
				return (Bitmap) bitmapCache.get(resourcePath);
			
			InputStream inputStream = context.getClassLoader().getResourceAsStream(resourcePath);
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores 2 bytes per pixel instead of 4 and keeps no alpha, halving the memory
			// each bitmap needs.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
	    	options.inSampleSize = RemoteImageLoader.sampleSize ;
	    	
	    	try {
	    	result = BitmapFactory.decodeStream(inputStream, null, options);
	    	} finally {
			
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch(IOException e){
					e.printStackTrace();
				}
			}
	    	}
			
			// A missing or undecodable resource is not cached, so a later call with the same path
			// tries again.
			if(result == null)
				return null;
			
			if(bitmapCache == null)
				bitmapCache = new WeakHashMap();
			
			bitmapCache.put(resourcePath, result);
			
		} catch(OutOfMemoryError e){
			e.printStackTrace();
			
			// Recycles no cached bitmap, as callers may still hold it. clear() only drops the rest from the cache
			// without recycling them.
			try {
				// Drop one cached bitmap, then the cache, and retry once
				Iterator entries =  bitmapCache.keySet().iterator();

				if(entries != null && entries.hasNext()) {
					
					String key = (String) entries.next();
					Bitmap bm = (Bitmap) bitmapCache.get(key);

					if(bm != null){
						bitmapCache.remove(key);
					}
				}
				
				bitmapCache.clear();
		    	
		    	System.gc();
		    	
		    	if(!isRetried)
		    		result = loadBitmap(context, resourcePath, displayWidth, displayHeight, true);
		    	else
		    		result = null;
		    	
			} catch (Exception e1) {
				System.gc();
				result = null;
			}
			
		} catch(Exception e) {
		}
		
		return result;
		
	}

}
