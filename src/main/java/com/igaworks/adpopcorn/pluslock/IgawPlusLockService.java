package com.igaworks.adpopcorn.pluslock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.util.BroadcastActions;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;

/**
 * Runs while PlusLock is on: when the screen goes off (or BroadcastActions.lockScreenAction asks),
 * it shows the lock screen. Started while PlusLock is off, it stops itself.
 */
public class IgawPlusLockService extends Service {

	private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (PlusLockManager.getInstance(context).isLockScreenActive(context))
				startActivity(new Intent(context, PlusLockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(BroadcastActions.lockScreenAction);
		// From Android 13 on, a receiver says whether other apps may reach it; this one is the app's own.
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(screenReceiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!PlusLockManager.getInstance(this).isLockScreenActive(this))
			stopSelf();
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
