package com.igaworks.adpopcorn.pluslock.animation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;
import com.igaworks.adpopcorn.pluslock.common.CampaignInfo;
import com.igaworks.adpopcorn.pluslock.csdialog.ListDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.ThemeResolver;
import com.igaworks.adpopcorn.pluslock.model.AppInfoItem;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The app drawer of the lock screen: a grid of twelve cells (IconGridAdapter) with the phone, browser
 * and camera shortcuts, the user's apps (package names in "pluslock_favorite_app_info_list", "/"
 * between them) and a cell to add one from the list of launcher apps (ListDialog). A long press marks
 * the apps for removal; a tap on a marked app removes it. Opening anything leaves the lock screen.
 */
public class AppListScreen extends FrameLayout implements AdapterView.OnItemClickListener {
	private static final String FAVORITES = "pluslock_favorite_app_info_list";

	Context context;
	ArrayList appInfoList;
	WeakHashMap iconCache;
	List itemViews = new ArrayList();
	double scale, verticalScale;
	boolean showBadge;
	final int gridHeight;
	private final ArrayList<String> favorites = new ArrayList<String>();
	private final IconGridAdapter adapter;
	private ListDialog listDialog;

	public AppListScreen(Context context) {
		super(context);
		this.context = context;
		scale = BitmapUtils.getWidthScale();
		verticalScale = BitmapUtils.getHeightScale();
		loadFavorites();
		int cellHeight = (int) (150 * verticalScale);
		gridHeight = 3 * cellHeight;
		GridView grid = new GridView(context);
		grid.setNumColumns(4);
		grid.setBackgroundColor(0xcc000000);
		adapter = new IconGridAdapter(this, context, 0, favorites, context.getResources().getDisplayMetrics().widthPixels / 4, cellHeight);
		grid.setAdapter(adapter);
		grid.setOnTouchListener(new LockerTouchListener(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openCell(position);
			}
		});
		grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				showBadge = !showBadge;
				adapter.notifyDataSetChanged();
				return true;
			}
		});
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, gridHeight));
	}

	private void loadFavorites() {
		favorites.clear();
		String saved = PlusLockManager.getInstance(context).loadStringData(context, FAVORITES, "");
		if (saved.length() > 0)
			favorites.addAll(Arrays.asList(saved.split("/")));
	}

	private void openCell(int position) {
		Intent intent = null;
		int index = position - 3;
		if (position == 0) {
			intent = new Intent(Intent.ACTION_DIAL);
		} else if (position == 1) {
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER);
		} else if (position == 2) {
			intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
		} else if (index < favorites.size() && showBadge) {
			favorites.remove(index);
			StringBuilder saved = new StringBuilder();
			for (String name : favorites)
				saved.append(saved.length() > 0 ? "/" : "").append(name);
			PlusLockManager.getInstance(context).saveStringData(context, FAVORITES, saved.toString());
			adapter.notifyDataSetChanged();
		} else if (index < favorites.size()) {
			intent = context.getPackageManager().getLaunchIntentForPackage(favorites.get(index));
		} else if (index == favorites.size()) {
			new AppListLoader(this).start();
		}
		if (intent != null) {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			((Activity) context).finish();
		}
	}

	/** Apps already in the drawer, and this app, are not offered. */
	boolean isExcludedApp(ResolveInfo info) {
		return info.activityInfo.packageName.equals(context.getPackageName()) || favorites.contains(info.activityInfo.packageName);
	}

	/** Called on the loader's thread: the list of apps opens on the main thread. */
	void onAppsLoaded() {
		post(new Runnable() {
			public void run() {
				listDialog = new ListDialog(context, ThemeResolver.resolveThemeResId(context), CampaignInfo.getInstance(context).appListTitle, appInfoList, true, AppListScreen.this, true);
				listDialog.show();
			}
		});
	}

	/** An app picked in the list joins the drawer. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PlusLockManager.getInstance(context).saveListData(context, FAVORITES, ((AppInfoItem) appInfoList.get(position)).getPackageName());
		loadFavorites();
		adapter.notifyDataSetChanged();
		listDialog.dismiss();
	}

	/** Any touch on the lock screen ends the removal marks. */
	void onUserTouch() {
		if (showBadge) {
			showBadge = false;
			adapter.notifyDataSetChanged();
		}
	}

	/** A closed drawer ends the removal marks. */
	void setExpanded(boolean expanded) {
		if (!expanded)
			onUserTouch();
	}
}
