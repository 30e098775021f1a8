/*
 * Gates Android log output behind a debug level resolved once per process. getDebugLevel checks
 * whether a particular package is installed and caches the result in a static field. Both log
 * methods write only when that level is at least 2, with the priority chosen by an int from 0
 * (error) to 4 (verbose). showToast is not gated.
 */
package com.igaworks.adpopcorn.image;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DebugLogger{

	/**
	 * 0 means not yet resolved, 1 means the package lookup failed and 2 means it succeeded; once
	 * nonzero, getDebugLevel never checks again.
	 */
	public static int debugLevel = 0;
	
	public static int getDebugLevel(Context context){
		try{
			if(debugLevel > 0){
				return debugLevel;
			}else{
				// Throws when the package is absent or context is null, which lands in the catch
				// and fixes the level at 1.
				context.getPackageManager().getApplicationInfo("com.igaworks.adpopcorn.debug", 0);
				debugLevel = 2;
				
			}
			
		}catch(Exception e){
			debugLevel = 1;
		}
		return debugLevel;
	}
	
	/**
	 * Writes the message when debug logging is enabled.<br>
	 * type: 0 error, 1 warn, 2 info, 3 debug, 4 verbose
	 */
	public static void log(Context context, String tag, String message, int type) {
		try {
			if(getDebugLevel(context) >= 2){
				// Any type outside 0 to 4 falls to default and logs nothing.
				switch (type) {
				case 4:
					Log.v(tag, message);
					break;
				case 3:
					Log.d(tag, message);
					break;
				case 2:
					Log.i(tag, message);
					break;
				case 1:
					Log.w(tag, message);
					break;
				case 0:
					Log.e(tag, message);
					break;
				default:
					break;
				}
			}
			
		}
		catch (Exception e) {
			Log.e("APLogger", "APLogger Exception : " + e.getStackTrace());
			e.printStackTrace();
		}

	}

	/**
	 * Writes the message with the caller's class, method and line when debug logging is enabled.<br>
	 * type: 0 error, 1 warn, 2 info, 3 debug, 4 verbose
	 */
	public static void logWithStack(Context context, String tag, StackTraceElement[] throwable,
			String message, int type) {
		try {
			if(getDebugLevel(context) >= 2){
				String messages = "  _MESSAGE_ = " + message;
	
				if (throwable != null) {
					int i = 0;
	
					// With two or more stack elements the one at index 1 is described; with
					// exactly one, index 0 is used.
					if (throwable.length > 1) {
						i = 1;
					}
	
					messages = "_CLASS_ = " + throwable[i].getClassName()
							+ "  _METHOD_ = " + throwable[i].getMethodName()
							+ "  _LINE_ = " + throwable[i].getLineNumber()
							+ "  _MESSAGE_ = " + message;
	
				}
	
				switch (type) {
				case 4:
					Log.v(tag, messages);
					break;
				case 3:
					Log.d(tag, messages);
					break;
				case 2:
					Log.i(tag, messages);
					break;
				case 1:
					Log.w(tag, messages);
					break;
				case 0:
					Log.e(tag, messages);
					break;
				default:
					break;
				}
			}
		}
		catch (Exception e) {
			Log.e("APLogger", "APLogger Exception : " + e.getStackTrace());
			e.printStackTrace();
		}

	}
	
	public static void showToast(String message, Context context) {
        Toast.makeText(context, "[AP]:"+message, Toast.LENGTH_SHORT).show();
    }
}
