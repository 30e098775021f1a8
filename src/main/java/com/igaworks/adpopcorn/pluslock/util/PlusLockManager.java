/*
 * Central singleton for the lock-screen SDK: persists activation, campaign, list and numeric
 * settings, and sends server requests through PlusLockController. The boolean, long and string
 * load/save methods go through PreferenceStore and first call migrateLegacyData, which copies
 * values once from the older shared preferences file so they exist in the new store before any
 * read or write. Campaign data still uses that older file directly, in-house push data has its own
 * file, and the custom int methods use a file the caller names. Activation results reach callers
 * through the DataListener kept in callback.
 */
package com.igaworks.adpopcorn.pluslock.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.igaworks.adpopcorn.pluslock.IgawPlusLockService;
import com.igaworks.adpopcorn.pluslock.common.Logger;
import com.igaworks.adpopcorn.pluslock.helper.SdkUtils;
import com.igaworks.adpopcorn.pluslock.model.PlusLockResult;
import com.igaworks.adpopcorn.pluslock.network.CompletionCallback;
import com.igaworks.adpopcorn.pluslock.network.DataListener;
import com.igaworks.adpopcorn.pluslock.network.ItemListener;
import com.igaworks.adpopcorn.pluslock.network.PlusLockController;
import com.igaworks.adpopcorn.pluslock.storage.PreferenceStore;
import com.igaworks.conversion2.ConversionFactory;
import com.igaworks.conversion2.ConversionManager;

import java.util.HashMap;
import java.util.Map;

public class PlusLockManager {
	
	private static PlusLockManager instance;
	/**
	 * Replaced by each setLockScreenActivated call.
	 */
	DataListener callback;
	private CompletionCallback lockScreenView;
	/**
	 * Once true, later migrateLegacyData calls return without touching storage.
	 */
	private boolean migrationDone = false;
	private ConversionManager analytics ;
	
	/**
	 * Creates the shared instance lazily on the first call and returns that same instance
	 * afterwards.
	 */
	public static PlusLockManager getInstance(Context context){
		if(instance == null)
			instance = new PlusLockManager();
		return instance;
	}

	public void migrateLegacyData(Context context) {
		
		if(!migrationDone){
			try{
				// The persisted flag covers new processes, where this in-memory field starts
				// false.
				migrationDone = PreferenceStore.get(context, "pluslock_sp_migration", false); 
				if(migrationDone) return;
				
				Logger.log(context, "PlusLockSDK", "migrationData...", 3);
				
				// Marked done and saved before copying, because the save*Data calls below call
				// migrateLegacyData again and must return at once instead of recursing.
				migrationDone = true;
				PreferenceStore.put(context, "pluslock_sp_migration", migrationDone);
				
				SharedPreferences preferences = null;
				// From Honeycomb on, MODE_MULTI_PROCESS makes reads pick up writes made by other
				// processes of the app.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					preferences = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", Context.MODE_MULTI_PROCESS);
				}else{
					preferences = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", Context.MODE_PRIVATE);
				}
			
				// Only non-default values are copied: this flag only if true, strings only if
				// non-empty, auto-play only if false since its default is true; the long is always
				// copied, so an absent value is stored as 0.
				boolean is_activate = preferences.getBoolean("activate_lockcreen", false); 
				if(is_activate)
					saveBooleanData(context, "activate_lockcreen", is_activate);
				
				String packageName = preferences.getString("activate_package_name", "");
				if(packageName != null && packageName.length() > 0)
					saveStringData(context, "activate_package_name", packageName);
				
				String pluslockAdid = preferences.getString("pluslock_adid", "");
				if(pluslockAdid != null && pluslockAdid.length() > 0)
					saveStringData(context, "pluslock_adid", pluslockAdid);
				
				String pluslockFavoriteAppInfoList = preferences.getString("pluslock_favorite_app_info_list", "");
				if(pluslockFavoriteAppInfoList != null && pluslockFavoriteAppInfoList.length() > 0)
					saveStringData(context, "pluslock_favorite_app_info_list", pluslockFavoriteAppInfoList);
				
				boolean pluslock_auto_play_onoff = preferences.getBoolean("pluslock_auto_play_onoff", true);
				if(!pluslock_auto_play_onoff)
					saveBooleanData(context, "pluslock_auto_play_onoff", pluslock_auto_play_onoff);
				
				long pluslock_auto_download_options = preferences.getLong("pluslock_auto_download_options", 0);
				saveLongData(context, "pluslock_auto_download_options", pluslock_auto_download_options);
				
				String pluslock_config_gauge = preferences.getString("pluslock_config_gauge", "");
				if(pluslock_config_gauge != null && pluslock_config_gauge.length() > 0)
					saveStringData(context, "pluslock_config_gauge", pluslock_config_gauge);
			}catch(Exception e){
				PreferenceStore.put(context, "pluslock_sp_migration", true);
				migrationDone = true;
			}
		}
	}
	
	public void startLockScreenService(Context context){
		Logger.log(context, "PlusLockSDK", "startLockScreenService version_ "+SdkInfo.version, 2);
		
		Intent intent = new Intent(context.getApplicationContext(), IgawPlusLockService.class);
		// Starting a service that is already running delivers a new start request to it rather
		// than creating a second instance.
		context.startService(intent);
	}
	

	/**
	 * Takes effect only when lockScreenView has been set; any exception from stop is swallowed.
	 */
	public void stopLockScreen(){
		try{
			if(lockScreenView != null)
				lockScreenView.stop();
			
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Activation waits for the server: the type 0 request is sent and ActivationCallback receives
	 * the reply along with this manager, the context and the flag. Deactivation instead clears the
	 * local flag and package name, reports success to the listener at once, then sends the same
	 * request with no callback, so the listener's success never depends on the server.
	 */
	public void setLockScreenActivated(Context context, boolean activate, DataListener d){
		this.callback = d;
		PlusLockController controller = new PlusLockController(context);
		SdkUtils sdkUtils = new SdkUtils(context);
		
		Map<String, String> params = new HashMap<String, String>();
		
		// Identifiers come from a fresh SdkUtils; use_acnt is always the literal "true" and
		// booleans are sent as "true"/"false" strings.
		params.put("media_key", sdkUtils.getMediaKey(context));
		params.put("google_ad_id", sdkUtils.getGoogleAdId(context));
		params.put("usn", sdkUtils.getUsn(context));
		params.put("is_activate", String.valueOf(activate));
		params.put("use_acnt", "true");
		params.put("acnt", sdkUtils.getAccount(context));
		params.put("has_one_store", String.valueOf(sdkUtils.hasOneStore(context)));
		params.put("one_store_acnt", sdkUtils.getOneStoreAccount(context));
		
		if(activate){
			controller.request(0, params, true, new ActivationCallback(this, context, activate));
		}else{
	    	saveBooleanData(context, "activate_lockcreen", activate);
	    	saveStringData(context, "activate_package_name", "");
	    	
	    	PlusLockResult ao = new PlusLockResult();
	    	ao.setSuccess(true);
			if(callback != null) callback.onResult(ao);
			
			controller.request(0, params, false, null);
		}
	}
	
	/**
	 * Reads straight from the older preference file, with no migration and no PreferenceStore; a
	 * null context returns defaultValue unchanged.
	 */
	public String loadCampaignData(Context context, String key, String defaultValue){
		if(context != null){
			SharedPreferences sp = null;
			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", Context.MODE_MULTI_PROCESS );
			}else{
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", Context.MODE_PRIVATE );
			}
			defaultValue = sp.getString(key, defaultValue);
			
			Logger.log(context, "PlusLockSDK", "loadCampaignData : key : "+key+", value : "+defaultValue, 3);
		}
		return defaultValue;
	}
	
	public void saveCampaignData(Context context, String key, String value){
		
		try{
			SharedPreferences sp	=	null;
			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", Context.MODE_MULTI_PROCESS);
			}else{
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", Context.MODE_PRIVATE);
			}
			
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, value);
			// commit writes synchronously, blocking the calling thread until the file is saved.
			editor.commit();
			
			Logger.log(context, "PlusLockSDK", "saveCampaignData : key : "+key+", value : "+value, 3);
		}catch(Exception e){}
	}
	
	/**
	 * Migration runs before the read, so values still in the older file are copied into
	 * PreferenceStore first. A null context or any exception returns defaultValue.
	 */
	public boolean loadBooleanData(Context context, String key, boolean defaultValue){
		
		if(context != null){
			try{
				migrateLegacyData(context);
				
				defaultValue = PreferenceStore.get(context, key, defaultValue);
				
				Logger.log(context, "PlusLockSDK", "loadBooleanData : key : "+key+", value : "+defaultValue, 3);
			}catch(Exception e){}
		}
	
		return defaultValue;
	}
	
	public void saveBooleanData(Context context, String key, boolean value){
		
		try{
			migrateLegacyData(context);
			
			PreferenceStore.put(context, key, value);
			
			Logger.log(context, "PlusLockSDK", "saveBooleanData : key : "+key+", value : "+value, 3);
		}catch(Exception e){}
		
	}
	
	/**
	 * Uses a separate preference file from campaign data, so the same key can hold different
	 * values in each.
	 */
	public String loadInHousePushData(Context context, String key, String defaultValue){
		
		if(context != null){
			SharedPreferences sp = null;
			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				sp = context.getSharedPreferences("pluslock_impress_inhouse_push_key", Context.MODE_MULTI_PROCESS);
			}else{
				sp = context.getSharedPreferences("pluslock_impress_inhouse_push_key", Context.MODE_PRIVATE);
			}

			defaultValue = sp.getString(key, defaultValue);
			Logger.log(context, "PlusLockSDK", "loadInHousePushData : key : "+key+", value : "+defaultValue, 3);
		}
		return defaultValue;
	}
	
	public void saveInHousePushData(Context context, String key, String value){
		
		try{
			SharedPreferences sp	=	null;
			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				sp = context.getSharedPreferences("pluslock_impress_inhouse_push_key", Context.MODE_MULTI_PROCESS);
			}else{
				sp = context.getSharedPreferences("pluslock_impress_inhouse_push_key", Context.MODE_PRIVATE);
			}
			
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, value);
			editor.commit();
			
			Logger.log(context, "PlusLockSDK", "saveInHousePushData : key : "+key+", value : "+value, 3);
		}catch(Exception e){}
		
	}
	
	/**
	 * The caller names the preference file, which is always opened private to the app, without
	 * multi-process mode.
	 */
	public int loadCustomIntData(Context context, String spName, String key, int defaultValue){
		
		if(context != null){
			SharedPreferences sp = null;
			sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
			defaultValue = sp.getInt(key, defaultValue);
			
			Logger.log(context, "PlusLockSDK", "loadCustomIntData : key : "+key+", value : "+defaultValue, 3);
		}
		
		return defaultValue;
	}
	
	public void saveCustomIntData(Context context, String spName, String key, int value){
		try{
			SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
			
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(key, value);
			editor.commit();
			
			Logger.log(context, "PlusLockSDK", "saveCustomIntData : key : "+key+", value : "+value, 3);
		}catch(Exception e){}
	}
	
	/**
	 * Removes every key in the named file and leaves other preference files untouched.
	 */
	public void clearCustomData(Context context, String spName){
		
		try{
			SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.clear();
			editor.commit();
			
			Logger.log(context, "PlusLockSDK", "clearCustomData : spName : "+spName, 3);
		}catch(Exception e){}
	}
	
	public long loadLongData(Context context, String key, long defaultValue){
		
		if(context != null){
			try{
				migrateLegacyData(context);
				
				defaultValue = PreferenceStore.get(context, key, defaultValue);
				
				Logger.log(context, "PlusLockSDK", "loadLongData : key : "+key+", value : "+defaultValue, 3);
			}catch(Exception e){}
		}
	
		return defaultValue;
	}
	
	public void saveLongData(Context context, String key, long value){
		
		try{
			migrateLegacyData(context);
			
			PreferenceStore.put(context, key, value);
			
			Logger.log(context, "PlusLockSDK", "saveLongData : key : "+key+", value : "+value, 3);
		}catch(Exception e){}
		
	}
		
	/**
	 * Sends request type 6 with media key, usn and advertising ID; the reply goes to
	 * RewardListCallback, which is given this manager and itemListener.
	 */
	public void requestRewardList(Context context, ItemListener itemListener){
		
		PlusLockController controller = new PlusLockController(context);
		
		SdkUtils sdkUtils = SdkUtils.getInstance(context);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("media_key", sdkUtils.getMediaKey(context));
		params.put("usn", sdkUtils.getUsn(context));
		params.put("google_ad_id", sdkUtils.getGoogleAdId(context));
		
		controller.request(6, params, true, new RewardListCallback(this, itemListener));
		
	}
	
	

	/**
	 * Clears only local state; unlike setLockScreenActivated(false), it sends no server request
	 * and notifies no listener.
	 */
	public void deactivateLockScreen(Context context){
		
		this.saveBooleanData(context, "activate_lockcreen", false);
		this.saveStringData(context, "activate_package_name", "");
	}
	
	/**
	 * True only when the flag is set and the stored package name equals this app's package.
	 * Example: flag true with stored "com.a" while running as "com.b" returns false.
	 */
	public boolean isLockScreenActive(Context context){
		boolean isActivate = this.loadBooleanData(context, "activate_lockcreen", false);
		boolean result = false;
		Log.d("PlusLockSDK", "is_activate : "+isActivate);
		if(isActivate){
			String servicePackageName = this.loadStringData(context, "activate_package_name", "");
			Log.d("PlusLockSDK", "servicePackageName : "+servicePackageName);
			Log.d("PlusLockSDK", "context.getPackageName() : "+context.getPackageName());
			if(servicePackageName.equals(context.getPackageName()))
				result = true;
			
		}
		return result;
	}
	
	/**
	 * The action name joins eventKey and eventName with an underscore when eventName is non-empty:
	 * "unlock" and "slide" give "unlock_slide", while "unlock" and "" give "unlock". It is passed
	 * to trackEvent along with "pluslock" and the SDK version; the tracker is fetched lazily and
	 * every exception is swallowed.
	 */
	public void sendEvent(String eventKey, String eventName){
		try{
			if(analytics == null)
				analytics = ConversionFactory.getInstance() ;
			
			String sdkVersion = SdkInfo.version ;
			String actionName = eventKey ;
			
			if(eventName != null && eventName.length() > 0)
				actionName += ("_" + eventName) ;
			
			if(analytics != null) 
				analytics.trackEvent("pluslock", actionName, sdkVersion) ;
			
		}catch(Exception e){}
	}

	/**
	 * Stores a "/"-separated list. The duplicate check compares whole entries as isExistData does:
	 * with "abc/def" stored, saving "ab" appends it.
	 */
	public void saveListData(Context context, String key, String value){
		
		try{
			String savedListData = PreferenceStore.get(context, key, "");
			
			// An empty or absent list stores the value alone, skipping the duplicate check; values
			// are not escaped, so one containing "/" reads back as several entries.
			if(savedListData != null && savedListData.length() > 0){
				// isExistData ignores case, so "ABC" is not appended when "abc" is already stored.
				if(!isExistData(context, key, value)){
					savedListData = savedListData +"/"+value;
					PreferenceStore.put(context, key, savedListData);
				}
			}else{
				savedListData = value;
				PreferenceStore.put(context, key, savedListData);
			}
			
			Logger.log(context, "PlusLockSDK", "saveListData : key : "+key+", savedListData : "+savedListData, 3);
		}catch(Exception e){}
		
	}
	
	/**
	 * Splits the stored string on "/" and matches each entry ignoring case. Example: stored "a/b"
	 * with value "B" returns true; an empty store or any exception returns false.
	 */
	public boolean isExistData(Context context, String key, String value){
		
		try{
			String savedListData = PreferenceStore.get(context, key, "");
			
			if(savedListData != null && savedListData.length() > 0){
				
				Logger.log(context, "PlusLockSDK", "isExistData : savedListData : "+savedListData, 3);
				
				String[] lists = savedListData.split("/");
				for(int i = 0; i < lists.length; i++){
					if(lists[i].equalsIgnoreCase(value))
						return true;
				}
					
				
			}
		}catch(Exception e){}
		return false;
	}
	
	public void clearListData(Context context, String key){
		
		try{
			// Stores an empty string rather than removing the key; the list methods treat an empty
			// string as no list.
			PreferenceStore.put(context, key, "");
			
			Logger.log(context, "PlusLockSDK", "clearListData : key : "+key, 3);
		}catch(Exception e){}
		
	}
	
	/**
	 * Migration runs first so a later migration cannot copy an older value over this one.
	 */
	public void saveStringData(Context context, String key, String value){
		
		try{
			migrateLegacyData(context);
			
			PreferenceStore.put(context, key, value);
			
			Logger.log(context, "PlusLockSDK", "saveStringData : key : "+key+", value : "+value, 3);
		}catch(Exception e){
			
		}
	}
	
	public String loadStringData(Context context, String key, String defaultValue){
		
		if(context != null){
			try{
				migrateLegacyData(context);
				
				defaultValue = PreferenceStore.get(context, key, defaultValue);
				
				Logger.log(context, "PlusLockSDK", "loadStringData : key : "+key+", value : "+defaultValue, 3);
			}catch(Exception e){}
		}
	
		return defaultValue;
	}
	
	
	public void sendLockScreenBroadcast(Context context){
		
		 // The intent carries only the action from BroadcastActions.lockScreenAction, with no
		 // extras or target package, so any receiver registered for that action can get it.
		 android.content.Intent intent = new android.content.Intent(BroadcastActions.lockScreenAction);
		 context.sendBroadcast(intent);
		
	}
	
	public void release(Context context){
		
	}
}
