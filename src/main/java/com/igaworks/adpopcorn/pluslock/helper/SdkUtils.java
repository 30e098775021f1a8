package com.igaworks.adpopcorn.pluslock.helper;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.igaworks.adpopcorn.core.AdPopcornManager;

import java.security.MessageDigest;

/**
 * The user and app values of PlusLock's requests: the offerwall's media key, user id and advertising
 * id, and SHA-1 hashes of the device's account names (Google, and ONE store when one of the Korean
 * stores is installed), read only with GET_ACCOUNTS granted.
 */
public class SdkUtils {
	private static final String[] STORES = { "com.skt.skaf.A000Z00040", "com.kt.olleh.storefront", "com.kt.olleh.istore", "com.lguplus.appstore", "android.lgt.appstore" };
	private static SdkUtils instance;

	public SdkUtils(Context context) {
	}

	public static SdkUtils getInstance(Context context) {
		if (instance == null)
			instance = new SdkUtils(context);
		return instance;
	}

	public String getMediaKey(Context context) {
		return AdPopcornManager.getInstance(context).getConfig().getAppKey();
	}

	public String getUsn(Context context) {
		return AdPopcornManager.getInstance(context).getConfig().getUsn();
	}

	public String getGoogleAdId(Context context) {
		return AdPopcornManager.getInstance(context).getConfig().getAdvertisingId();
	}

	public String getAccount(Context context) {
		return accounts(context, "com.google");
	}

	public String getOneStoreAccount(Context context) {
		return accounts(context, "com.one.onestore.android");
	}

	public boolean hasOneStore(Context context) {
		for (String store : STORES) {
			try {
				context.getPackageManager().getApplicationInfo(store, 0);
				return true;
			} catch (Exception e) {
				// not installed
			}
		}
		return false;
	}

	/** The accounts of a type, each name as hex SHA-1, joined by "|". */
	private String accounts(Context context, String type) {
		StringBuilder names = new StringBuilder();
		try {
			if (context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") != PackageManager.PERMISSION_GRANTED)
				return "";
			for (Account account : AccountManager.get(context).getAccountsByType(type)) {
				if (names.length() > 0)
					names.append("|");
				for (byte b : MessageDigest.getInstance("SHA-1").digest(account.name.getBytes("UTF-8")))
					names.append(String.format("%02x", b));
			}
		} catch (Exception e) {
			return "";
		}
		return names.toString();
	}
}
