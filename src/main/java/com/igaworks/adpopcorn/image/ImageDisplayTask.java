/*
 * Runs on the main thread, posted by ImageDownloader.deliverBitmap, to hand a finished download to
 * its target. Without a listener it caches the bitmap and sets it on the weakly held ImageView,
 * but only while this downloader is still the one ScreenUtil reports. With a listener it caches a
 * non-null bitmap and calls onImageLoaded.
 */
package com.igaworks.adpopcorn.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageDisplayTask implements Runnable{
	
	final ImageDownloader downloader;
	private final Bitmap bitmap;

	ImageDisplayTask( ImageDownloader downloader, Bitmap bitmap)
	{
		this.downloader = downloader;
		this.bitmap = bitmap;
	}
	
	public void run()
	{
		try{	
			if(!downloader.cancelled){
				
				if(!downloader.hasListener){
					if(downloader.viewRef != null)
					{
						ImageView imageView = (ImageView) downloader.viewRef.get();
						ImageDownloader currDownloader =  downloader.resolveDownloader(imageView);
						if(downloader.currentRequest == currDownloader){ 
							if(!downloader.noCache)
								BitmapCache.cache.put(downloader.url, bitmap);
							
							if(bitmap != null && imageView != null){
								boolean isUrlTagEqual;
								try{
									String urlTag = (String) imageView.getTag();
									// A null tag or one equal to the url accepts the bitmap; for
									// example, tag "a.png" with url "b.png" leaves the view
									// unchanged.
									isUrlTagEqual = (urlTag != null && urlTag.equals(downloader.url) || urlTag == null)? true : false;
									
								}catch(Exception ee){
									// A non-String tag throws ClassCastException, and the bitmap
									// is then set without the url check.
									imageView.setImageBitmap(bitmap);
									return;
								}
								
								if(isUrlTagEqual)
									imageView.setImageBitmap(bitmap);
							}	
						}
					}
					else
					{
						if(bitmap!= null){
							if(!downloader.noCache)
								BitmapCache.cache.put(downloader.url, bitmap);
						}
					}
				}else {
					if(bitmap != null){
						if(!downloader.noCache)
							BitmapCache.cache.put(downloader.url, bitmap);
						
						if(downloader.listener != null){
							downloader.listener.onImageLoaded(bitmap);
						}
					}
				}
			}
			
		} catch(Exception e){
			e.printStackTrace();
		}
		
	}

	
}
