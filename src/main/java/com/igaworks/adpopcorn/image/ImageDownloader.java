/*
 * Downloads one url on its own thread, either as an image that is decoded and delivered on the
 * main thread, or as a video that is only written to a cache file. run picks the path from
 * isVideo. downloadBitmap and downloadVideo open the connection and follow redirects by hand
 * through openFollowingRedirects, which records the final hop in lastConnection so its
 * Content-Length is used. They then pass the stream to loadBitmapFromStream. That method writes
 * the body to external storage under an MD5-hex name when write permission is granted, and
 * otherwise decodes straight from the network stream. deliverBitmap posts the result to
 * ImageDisplayTask on the static main-looper handler.
 */
package com.igaworks.adpopcorn.image;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

public class ImageDownloader extends Thread{

	public String url;
	ImageLoadListener listener;
	/**
	 * Weak so a pending download does not keep the view alive; once it is cleared,
	 * ImageDisplayTask sets nothing.
	 */
	WeakReference viewRef;
	boolean hasListener;
	boolean cancelled = false;
	boolean noCache = false;
	/**
	 * Set to this by both constructors; ImageDisplayTask applies the bitmap only when it equals
	 * the downloader ScreenUtil returns.
	 */
	ImageDownloader currentRequest;
	private DownloaderProvider provider;
	/**
	 * Passed by run as the isImageFile argument of downloadBitmap, where false only drops the
	 * decode options.
	 */
	private boolean cacheable = true;
	
	private boolean isVideo = false;
	private boolean fileSaved = false;
	final private String imageCacheDir = "/igaw/cache";
	final private String videoCacheDir = "/igaw/cache/video"; 
	public String cacheTag;
	private int reqWidth;
	private int reqHeight;
	private Context context;
	private URLConnection lastConnection;
	/**
	 * Static and bound to the main looper, so every ImageDisplayTask runs on the UI thread,
	 * whichever downloader posted it.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	
	public ImageDownloader(Context context, String urls, ImageView view, int reqWidth, int reqHeight, ImageLoadListener listener, boolean isCacheable) {
		super();
		this.context = context;
		this.url = urls;
		this.viewRef = new WeakReference(view);
		this.listener = listener;
		if(listener != null) this.hasListener = true;
		else this.hasListener = false;
		cancelled = false;
		currentRequest = this;
		cacheable = isCacheable;
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
		this.isVideo = false;
		this.fileSaved = false;
	}
	
	/**
	 * Video constructor: no view or listener is kept and run goes to downloadVideo, so nothing is
	 * delivered.
	 */
	public ImageDownloader(Context context, String urls) {
		super();
		this.context = context;
		this.url = urls;
		this.hasListener = true;
		this.cancelled = false;
		this.currentRequest = this;
		this.isVideo = true;
		this.fileSaved = false;
	}
	

	private Bitmap loadBitmapFromStream(String urls, InputStream is, int contentLength, boolean isImageFile, BitmapFactory.Options bitOptions) {
		boolean big = false;
		Bitmap bm = null;
		try{
			// Whether WRITE_EXTERNAL_STORAGE is granted decides between caching the body to a file
			// and decoding the stream directly; any error in the check counts as not granted.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				
				if( context.checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED ) {
					big = true;
					DebugLogger.log(context, "APDownloaderThread", "checkPermission : PERMISSION_GRANTED", 3);
				} else {
					big = false;
					DebugLogger.log(context, "APDownloaderThread", "checkPermission : PERMISSION_DENIED", 3);
				}
				
			} else {
				if( context.getPackageManager().checkPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName() ) == PackageManager.PERMISSION_GRANTED ) {
					big = true;
					DebugLogger.log(context, "APDownloaderThread", "checkPermission : PERMISSION_GRANTED", 3);
				} else {
					big = false;
					DebugLogger.log(context, "APDownloaderThread", "checkPermission : PERMISSION_DENIED", 3);
				}
			}
		} catch(Exception e){
			big = false;
		}
		
		
		
		if(big){
			
			OutputStream os = null;
			File file = null;
			try {
				DebugLogger.log(context, "APDownloaderThread", "saveFileCache isImageFile : " + isImageFile, 3);
				File dir = null;
				if(isImageFile){
					dir =  new File(Environment.getExternalStorageDirectory().getAbsolutePath()+imageCacheDir);
				}
				else{
					dir =  new File(Environment.getExternalStorageDirectory().getAbsolutePath()+videoCacheDir);
				}
				 
				 if (!dir.exists()) {
					dir.mkdirs();   
				 }

				// 32 uppercase hex characters from the url's MD5, so the same url always maps to
				// the same file, which each download overwrites.
				String md5Url = md5Hex(urls);
				 if(md5Url != null && md5Url.length() > 0){
					 file = new File(dir, md5Url);
					 
					if (file.exists()) {
						file.delete();
						file.createNewFile();
					}
					
					 os = new FileOutputStream(file);
				 }

				 // Nothing is read when no cache file name could be made.
				 if(os != null){
					 byte[] byte_arr = new byte[1024];
					 int str_len = 0;
					 // Copies in 1024-byte chunks until read returns 0 or -1, so the whole body is
					 // on disk before the image is decoded from the file.
					 while ((str_len = is.read(byte_arr)) > 0) {
						os.write(byte_arr, 0, str_len);
						
				     }
				 }
				 
				 if(isImageFile){ 
					 if(file != null){
						 if(bitOptions != null)
							 bm = BitmapFactory.decodeFile(file.getAbsolutePath(), bitOptions); 
						 else
						 	 bm = BitmapFactory.decodeFile(file.getAbsolutePath());
					 }
				 }
				 
			} catch (Exception e) {
				e.printStackTrace();
				if(file != null)
					file.delete();
					
			}finally {
				try
				 {
				  if (os != null) {
				        os.flush();
				        os.close();
				      }
					if(file != null){
						long s = file.length();
						DebugLogger.log(context, "APDownloaderThread", "saveFileCache : " + s, 3);
						// A size that differs from Content-Length deletes the file. When the
						// server sends no length, getContentLength gives -1, so the file is
						// deleted even though the bitmap decoded above is still returned.
						if(file.length() != contentLength){
							file.delete();
						}
						else{
							fileSaved = true; 
						}
					}
				 }
				 catch(Exception ce)
				 {
					 ce.printStackTrace();
				 }
			}
			
			if(isImageFile){
				DebugLogger.log(context, "APDownloaderThread", "bitmap : " + bm, 3);
			}
			
			
			
		}
		
		else{
			
		   if(isImageFile){
			  // Without write permission the image is decoded from the network stream, with
			  // SkipFixInputStream making skip continue until the requested count or end of
			  // stream. A video stream is not read at all on this path.
			  bm = BitmapFactory.decodeStream( new SkipFixInputStream(this,is) , null, bitOptions);
		   } 
		}
		
		return bm;
	}
	
	
	/**
	 * Returns the downloader ScreenUtil holds for any non-null view, whichever view is passed; a
	 * null view gives null, which never matches currentRequest.
	 */
	ImageDownloader resolveDownloader(ImageView imageView){
		
		if(imageView != null){
			return ScreenUtil.getImageDownloader();
				
		}else
			return null;
	}
	
	private InputStream openFollowingRedirects(URLConnection connection) {
		InputStream inputStream = null;
		try {
			boolean followRedirects = true;
			int redirectCount = 0;
			URLConnection currentConnection = connection;

			// Each pass opens one hop with automatic redirects off, so every 3xx is seen here and
			// lastConnection points at the connection whose body is returned.
			while (followRedirects) {
				if (currentConnection instanceof HttpURLConnection) {
					((HttpURLConnection) currentConnection).setInstanceFollowRedirects(false);
				}
				lastConnection = currentConnection;
				inputStream = currentConnection.getInputStream();

				followRedirects = false;
				if( currentConnection instanceof HttpURLConnection ) {
		            
					HttpURLConnection httpConnection = (HttpURLConnection) currentConnection;

					int responseCode = httpConnection.getResponseCode();
					// Follows 300 to 303, 305 and 307; 304, 306 and every other code end the loop
					// and return the current body.
					if( responseCode >= 300 && responseCode <= 307 && responseCode != 306 && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED ) {
		                
						URL base = httpConnection.getURL();
						// Location is resolved against the current url, so relative targets work.
						// A missing Location, a non-http(s) target or a sixth redirect returns
						// null: five followed redirects raise redirectCount from 0 to 5, and the
						// next one is refused.
						String location = httpConnection.getHeaderField("Location");
						URL target = null;
						if( location != null ) {
							target = new URL(base, location);
						}
						httpConnection.disconnect();
						
						// Redirection should be allowed only for HTTP and HTTPS
		                // and should be limited to 5 redirections at most.
		                if( target == null || !(target.getProtocol().equals("http") || target.getProtocol().equals("https")) || redirectCount >= 5 ) { return null; }
		                followRedirects = true;
		                currentConnection = target.openConnection();
		                currentConnection.setConnectTimeout(connection.getConnectTimeout());
		                currentConnection.setReadTimeout(connection.getReadTimeout());
		                redirectCount++;
					}
				}
			}

		} catch (Exception e) {
			// Any URL or I/O error, timeouts included, becomes a null stream for the caller.
			inputStream = null;
		}
		return inputStream;
	}
	
	/**
	 * Returns null if hashing fails, for example on a null url, and the caller then writes no
	 * file; getBytes uses the platform default charset.
	 */
	private String md5Hex(String url) {
		String buff = null;
		try {

	        MessageDigest md;
	        md = MessageDigest.getInstance("MD5");
	        md.update(url.getBytes());
	        byte[] strByte = md.digest();
	        buff = String.format("%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X", strByte[0],strByte[1],strByte[2],strByte[3],strByte[4],strByte[5],strByte[6],strByte[7],strByte[8],strByte[9],strByte[10],strByte[11],strByte[12],strByte[13],strByte[14],strByte[15]);
	    } catch (Exception e) { }
	    return buff;
    }
	


	public Bitmap downloadBitmap(String urls, int reqWidth, int reqHeight, boolean isImageFile) 
	{
		InputStream is = null;
		Bitmap bm = null;
		
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urls);
			/* Open a connection to that URL. */
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setReadTimeout(5000/*milliseconds*/);
			conn.setConnectTimeout(3000/*milliseconds*/);

			is = openFollowingRedirects(conn);
			// After redirects the final hop is used, so Content-Length describes the body actually
			// read.
			if(lastConnection instanceof HttpURLConnection) conn = (HttpURLConnection) lastConnection;
			
			int contentLength = conn.getContentLength();
			

			
			DebugLogger.log(context, "APDownloaderThread", "downloadBitmap urls : " + urls, 3);
			DebugLogger.log(context, "APDownloaderThread", "downloadBitmap getContentLength : " + contentLength, 3);

			
			
			/* Convert the InputStream into a bitmap. */
			if(is != null){
				try{
					try{
						if(isImageFile){
							BitmapFactory.Options bitOptions = new BitmapFactory.Options();
							// RGB_565 takes 2 bytes per pixel, so a 400x300 image needs 240,000
							// bytes. inSampleSize 1 decodes at full size, and inTempStorage gives
							// the decoder a 32 KB scratch buffer.
							bitOptions.inPreferredConfig =  Bitmap.Config.RGB_565;
					    	bitOptions.inSampleSize = 1;
					    	bitOptions.inTempStorage = new byte[32768];
					    	bitOptions.inDither = true;
					    	
					    	bm = loadBitmapFromStream(urls, is, contentLength, true, bitOptions);
							
				 		}else{
							bm = loadBitmapFromStream(urls, is, contentLength, true, null);
				 		}
						
						
					}catch (OutOfMemoryError oome)
					{
						oome.printStackTrace();
						// An OutOfMemoryError while decoding is swallowed and leaves bm null.
						System.gc();
					}
					finally
					{
						if(is!= null){
							is.close();
						}
					}
				}catch (OutOfMemoryError oome)
				{
					oome.printStackTrace();
					System.gc();
				}
				finally
				{
					if(is!= null){
						is.close();
					}
					
					// Only on API levels below 8 is HTTP keep-alive switched off, and that setting
					// is process-wide.
					if(Integer.parseInt(Build.VERSION.SDK) < 8)
						System.setProperty("http.keepAlive", "false");
					conn.disconnect();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A malformed url or a connection error returns null, which run still passes to
			// deliverBitmap.
			return null;
		} finally {
			if(conn != null) conn.disconnect();
		}
		
		return bm;
	}	

	public void deliverBitmap(Bitmap bm)
	{
		try
		{
			if(handler == null)
				handler = new Handler(Looper.getMainLooper());

			// The task reads cancelled, the view and the listener when it runs on the main thread,
			// not at posting time; a failure to post is ignored.
			handler.post(new ImageDisplayTask(this, bm));
		}
		catch(Exception e)
		{

		}
		
	}
	
	public void setProvider(DownloaderProvider p)
	{
		this.provider = p;
	}


	public void downloadVideo(String urls) 
	{
		InputStream is = null;
		
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urls);
			/* Open a connection to that URL. */
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setReadTimeout(5000/*milliseconds*/);
			conn.setConnectTimeout(3000/*milliseconds*/);

			is = openFollowingRedirects(conn);
			if(lastConnection instanceof HttpURLConnection) conn = (HttpURLConnection) lastConnection;
			
			int contentLength = conn.getContentLength();
			

			
			DebugLogger.log(context, "APDownloaderThread", "downloadVideo urls : " + urls, 3);
			DebugLogger.log(context, "APDownloaderThread", "downloadVideo getContentLength : " + contentLength, 3);
			
			/* Save the stream to the video cache. */
			if(is != null){
				try{
					try{
				 		// With isImageFile false, write permission sends the body to the video
				 		// cache file; without it the stream is closed unread and nothing is saved.
				 		loadBitmapFromStream(urls, is, contentLength, false, null);
						
						
					}catch (OutOfMemoryError oome)
					{
						oome.printStackTrace();
						System.gc();
					}
					finally
					{
						if(is!= null){
							is.close();
						}
					}
				}catch (OutOfMemoryError oome)
				{
					oome.printStackTrace();
					System.gc();
				}
				finally
				{
					if(is!= null){
						is.close();
					}
					
					if(Integer.parseInt(Build.VERSION.SDK) < 8)
						System.setProperty("http.keepAlive", "false");
					conn.disconnect();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(conn != null) conn.disconnect();
		}
	}

	/**
	 * Checked only in ImageDisplayTask, so cancelling stops delivery but not a download already
	 * under way.
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public void run() {
		super.run();
		
		if(isVideo)
		{
			downloadVideo(url);
		}
		else
		{
			// The download runs on this worker thread; only the delivery step moves to the main
			// thread.
			Bitmap bm = downloadBitmap(url, reqWidth, reqHeight, cacheable);
			deliverBitmap(bm);
		}
		
	}

}
