/*
 * Builds the lock screen from stacked layers, where a later addView draws and takes touches above
 * an earlier one: the unlock and campaign pages under the card, then the top bar, the error text,
 * the bottom bar, a full-size overlay, and the app drawer parked below the screen's bottom edge.
 * onInterceptTouchEvent decides when a sideways drag becomes a slide. onTouchEvent then moves the
 * activity's three pages with the finger and, on release, unlocks, opens the card's landing URL or
 * puts them back. The static fields let the listener classes and the card's video reach the newest
 * instance. The video callbacks drive the progress bar and the one-time guide.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;
import com.igaworks.adpopcorn.pluslock.common.CampaignInfo;
import com.igaworks.adpopcorn.pluslock.csdialog.CsDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.HelpDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.MoreMenuDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.ThemeResolver;
import com.igaworks.adpopcorn.pluslock.helper.SdkUtils;
import com.igaworks.adpopcorn.pluslock.model.AdSettings;
import com.igaworks.adpopcorn.pluslock.network.PlusLockController;
import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The lock screen's view: the campaign card (AdManager) between the unlock side and the campaign's
 * page side, which a sideways slide brings in (right: unlock, left: the campaign's page); a top bar
 * with the help desk and the menu; at the bottom the slide hint, the video progress, the search box
 * with its engine (Naver, Daum, Google) and the arrow that pulls up the app drawer (AppListScreen).
 */
public class LockerScreen extends FrameLayout {
	/** Whether a finger is on the lock screen, and whether it drags the arrow. */
	static boolean touching, dragging;
	/** The lock screen on show: it hears the card's video (state, events, progress) and the drawer's touches. */
	static LockerScreen current, callback, gestureDetector;
	private static final String[] SEARCH_URLS = { "https://search.naver.example/search?query=", "https://search.daum.example/search?q=", "https://www.google.example/search?q=" };

	final String tag = "LockerScreen";
	final PlusLockActivity activity;
	Context context;
	CampaignInfo strings;
	float density, topOffset;
	int lockerHeight, layoutWidth, expandState, searchEngine;
	boolean expanded;
	public final AdManager adManager;
	public final View unlockPage, actionPage;
	View backgroundView, overlay;
	ImageView arrowView, searchEngineIcon;
	EditText searchInput;
	PopupWindow popupWindow;
	AppListScreen lockerView;
	private final TextView errorView;
	private final ProgressBar videoProgress;
	private float downX;
	private boolean sliding;

	public LockerScreen(PlusLockActivity activity) {
		super(activity);
		this.activity = activity;
		this.context = activity;
		// All three statics point at the latest instance, so building another lock screen
		// redirects every static caller to it.
		current = callback = gestureDetector = this;
		strings = CampaignInfo.getInstance(context);
		// The texts must be set before any of the setText calls below read them from strings.
		strings.load();
		// This must run before the AppListScreen is built further down, because that constructor
		// reads the width and height scales it sets.
		BitmapUtils.init(activity);
		density = getResources().getDisplayMetrics().density;
		setBackgroundColor(Color.BLACK);

		// The unlock page is added first so that the action page, and then the card, draw above
		// it.
		unlockPage = icon(ResourcePaths.unlockLargeIconImage, 96);
		unlockPage.setBackgroundColor(Color.parseColor("#3bf0bf"));
		addView(unlockPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		actionPage = icon(ResourcePaths.actionLinkLargeIconImage, 96);
		actionPage.setBackgroundColor(Color.parseColor("#4b79cd"));
		addView(actionPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adManager = new AdManager(context);
		adManager.setOnTouchListener(new TouchInactiveListener(this));
		addView(adManager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout topBar = new LinearLayout(context);
		topBar.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		topBar.setPadding((int) (12 * density), (int) (12 * density), (int) (12 * density), 0);
		TextView csButton = new TextView(context);
		csButton.setText(strings.csLabel);
		csButton.setTextColor(Color.WHITE);
		csButton.setPadding(0, 0, (int) (16 * density), 0);
		csButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new CsDialog(context, ThemeResolver.resolveThemeResId(context)).show();
			}
		});
		topBar.addView(csButton);
		ImageView moreButton = icon(ResourcePaths.moreIconImage, 32);
		moreButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new MoreMenuDialog(context, ThemeResolver.resolveThemeResId(context), true, 0, strings.subtitle).show();
			}
		});
		topBar.addView(moreButton);
		addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

		errorView = new TextView(context);
		errorView.setText(strings.loadFailMessage);
		errorView.setTextColor(Color.WHITE);
		errorView.setGravity(Gravity.CENTER);
		errorView.setVisibility(View.GONE);
		errorView.setOnClickListener(new RetryClickListener(this));
		addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		LinearLayout bottomBar = new LinearLayout(context);
		bottomBar.setOrientation(LinearLayout.VERTICAL);
		bottomBar.setGravity(Gravity.CENTER_HORIZONTAL);
		bottomBar.setPadding((int) (16 * density), 0, (int) (16 * density), (int) (8 * density));
		videoProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		videoProgress.setVisibility(View.GONE);
		bottomBar.addView(videoProgress, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (4 * density)));
		TextView hint = new TextView(context);
		hint.setText(strings.slideHint);
		hint.setTextColor(Color.WHITE);
		bottomBar.addView(hint);
		LinearLayout searchBar = new LinearLayout(context);
		searchBar.setGravity(Gravity.CENTER_VERTICAL);
		searchBar.setBackgroundColor(Color.WHITE);
		// The stored type is cast to an int and used as an index into engineIcons here and into
		// SEARCH_URLS later, so only 0, 1 or 2 can work.
		searchEngine = (int) PlusLockManager.getInstance(context).loadLongData(context, "pluslock_search_web_type", 0L);
		String[] engineIcons = { ResourcePaths.searchNaverIconImage, ResourcePaths.searchDaumIconImage, ResourcePaths.searchGoogleIconImage };
		searchEngineIcon = icon(engineIcons[searchEngine], 28);
		searchEngineIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showSearchEngines();
			}
		});
		searchBar.addView(searchEngineIcon);
		searchInput = new EditText(context);
		searchInput.setHint(strings.searchHint);
		searchInput.setSingleLine();
		searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_GO);
		searchInput.setOnEditorActionListener(new SearchSubmitListener(this));
		searchInput.setOnTouchListener(new TouchActiveListener(this));
		searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		ImageView searchButton = icon(ResourcePaths.searchEnterIconImage, 28);
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		searchBar.addView(searchButton);
		bottomBar.addView(searchBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * density)));
		arrowView = icon(ResourcePaths.slideUpIconImage, 32);
		arrowView.setOnTouchListener(new TouchStateResetListener(this));
		arrowView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggleDrawer();
			}
		});
		bottomBar.addView(arrowView);
		addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		// One view serves as both overlay and backgroundView. Added after both bars, it lies above
		// them in drawing and touch order, and only the drawer lies above it.
		overlay = backgroundView = new View(context);
		overlay.setOnTouchListener(new TouchTrackingListener(this));
		addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		lockerView = new AppListScreen(context);
		lockerHeight = lockerView.gridHeight;
		// Example: with heightPixels 1920 and a verticalScale of 1.5, a cell is 225 px,
		// lockerHeight is 675 and topOffset is 1245. The drawer's top margin is then 1245 + 675 =
		// 1920, exactly the bottom of the screen, so it stays hidden until a slide-up moves it by
		// lockerHeight.
		topOffset = getResources().getDisplayMetrics().heightPixels - lockerHeight;
		LayoutParams drawer = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP);
		drawer.topMargin = (int) topOffset + lockerHeight;
		addView(lockerView, drawer);
		// Posted, so the task runs later on the main thread, after this constructor has returned.
		post(new LayoutWidthTask(this));
	}

	/**
	 * The bitmap is loaded at dp times density pixels, for example 96 dp at density 3 gives 288
	 * px. The minimum size keeps the view at least that large, and CENTER does not scale the
	 * image.
	 */
	private ImageView icon(String path, int dp) {
		ImageView icon = new ImageView(context);
		icon.setScaleType(ImageView.ScaleType.CENTER);
		icon.setImageBitmap(BitmapLoader.loadBitmap(context, path, (int) (dp * density), (int) (dp * density), false));
		icon.setMinimumWidth((int) (dp * density));
		icon.setMinimumHeight((int) (dp * density));
		return icon;
	}

	public void showCampaign(AdSettings ad) {
		errorView.setVisibility(View.GONE);
		adManager.show(ad);
	}

	public void showLoadError() {
		errorView.setVisibility(View.VISIBLE);
		// The card and the overlay were added after the error text, so it has to be raised to be
		// seen and tapped.
		errorView.bringToFront();
	}

	void retryLoad() {
		errorView.setVisibility(View.GONE);
		activity.loadContents();
	}

	/** Puts the three pages back in their places: the unlock side left of the card, the page side right. */
	private void placePages() {
		// Index 1 sits at offset 0 (on screen), index 2 at offset 1 and index 0 at offset -1,
		// which matches the (i - 1) placement that onTouchEvent uses while sliding.
		adManager.placePage(activity.getPage(1), 0);
		adManager.placePage(activity.getPage(2), 1);
		adManager.placePage(activity.getPage(0), -1);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Layout passes during a slide are skipped here, or they would put the pages back while
		// the finger is still moving them.
		if (!sliding)
			placePages();
	}

	/** A sideways move of more than 16dp takes the touch from the views under it for the slide. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Each new gesture records its start x and clears the slide flag. Once a move passes 16 dp
		// (48 px at density 3) while no panel is shown, sliding stays true and returning it sends
		// the rest of the gesture to onTouchEvent.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			sliding = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && !activity.panelShown && Math.abs(event.getX() - downX) > 16 * density) {
			sliding = true;
		}
		return sliding;
	}

	/** The slide: the pages follow the finger; let go past a third of the width, it unlocks (right) or opens the campaign's page (left). */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// dx is taken before the branches. It only matters for MOVE and UP, where downX holds the
		// start recorded by the intercept.
		float dx = event.getX() - downX;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Page i goes to (i - 1) × width + dx. Example: width 1080 and dx 200 put page 0 at
			// -880, page 1 at 200 and page 2 at 1280.
			for (int i = 0; i < 3; i++)
				activity.getPage(i).setTranslationX((i - 1) * getWidth() + dx);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			sliding = false;
			// The threshold uses integer division, 1080 / 3 = 360. With dx 400 the screen unlocks;
			// with dx -400 the landing URL opens only if the card holds an ad item. Any other
			// release puts the pages back.
			if (dx > getWidth() / 3)
				activity.unlock(null);
			else if (dx < -getWidth() / 3 && adManager.adItem != null)
				activity.openCampaign(adManager.adItem.getLandingUrl());
			else
				placePages();
		}
		// Returning true keeps the MOVE and UP events of the gesture coming to this view.
		return true;
	}

	/** Pulls the app drawer up, or lets it down, turning the arrow. */
	void toggleDrawer() {
		// expandState is 1 while the drawer opens and 2 while it closes. It, the slide animation
		// and the arrow angles all read expanded before it flips at the end of this method.
		expandState = expanded ? 2 : 1;
		Animation slide = expanded ? new SlideDownAnimation(this, lockerHeight) : new SlideUpAnimation(this, lockerHeight);
		slide.setDuration(300L);
		lockerView.startAnimation(slide);
		// The arrow turns from 0 to 180 degrees about its centre when opening and back when
		// closing. fillAfter keeps the final angle after the 300 ms animation ends.
		RotateAnimation turn = new RotateAnimation(expanded ? 180f : 0f, expanded ? 0f : 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		turn.setDuration(300L);
		turn.setFillAfter(true);
		turn.setAnimationListener(new RotateEndAnimationListener(this));
		arrowView.startAnimation(turn);
		expanded = !expanded;
	}

	private void showSearchEngines() {
		LinearLayout engines = new LinearLayout(context);
		engines.setOrientation(LinearLayout.VERTICAL);
		engines.setBackgroundColor(Color.WHITE);
		String[] icons = { ResourcePaths.searchNaverIconImage, ResourcePaths.searchDaumIconImage, ResourcePaths.searchGoogleIconImage };
		for (int i = 0; i < icons.length; i++) {
			ImageView engine = icon(icons[i], 56);
			// The view id equals the engine index (0 to 2), which gives the select listener a way
			// to tell the three icons apart.
			engine.setId(i);
			engine.setOnClickListener(new SearchEngineSelectListener(this));
			engines.addView(engine);
		}
		// A focusable popup sized to its column of icons, dropped below the current engine icon.
		popupWindow = new PopupWindow(engines, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		popupWindow.showAsDropDown(searchEngineIcon);
	}

	/** After the engine changed: the chooser goes. */
	void refreshLayout() {
		// The chooser may never have been opened, so popupWindow can still be null here.
		if (popupWindow != null)
			popupWindow.dismiss();
		requestLayout();
	}

	/** Searches the typed words with the chosen engine (the words are also sent as a keyword) and leaves the lock screen. */
	void submitSearch() {
		// The words are sent as they were typed; an empty box still reaches the request and the
		// search URL.
		String words = searchInput.getText().toString();
		SdkUtils sdkUtils = SdkUtils.getInstance(context);
		Map<String, String> params = new HashMap<String, String>();
		params.put("media_key", sdkUtils.getMediaKey(context));
		params.put("usn", sdkUtils.getUsn(context));
		// URLEncoder.encode(String) uses the platform's default charset, so "coffee shop" becomes
		// "coffee+shop" in both the keyword and the URL.
		params.put("keyword", URLEncoder.encode(words));
		params.put("search_type", String.valueOf(searchEngine));
		// Request type 13 carries the media key, usn, encoded words and engine index. It goes out
		// before the browser opens and the lock screen finishes.
		new PlusLockController(context).request(13, params, true, null);
		// FLAG_ACTIVITY_NEW_TASK is added to the browser intent, which is started through the
		// context field rather than with startActivity on the activity.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SEARCH_URLS[searchEngine] + URLEncoder.encode(words))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		activity.finish();
	}

	/** The card's video: state 3 is its end. */
	void notifyState(int state, int position, int extra) {
		// On state 3 the bar is filled to its max, whatever position came with the call.
		if (state == 3)
			videoProgress.setProgress(videoProgress.getMax());
	}

	/** Event 5: a video is ready while the guide was never shown; the guide shows now. */
	void notifyEvent(int event, int position, int extra) {
		if (event == 5) {
			new HelpDialog(context, ThemeResolver.resolveThemeResId(context)).show();
			// The flag is saved right after the help dialog is shown.
			PlusLockManager.getInstance(context).saveBooleanData(context, "pluslock_lockscreen_guide_dialog_show", true);
		}
	}

	void updateProgress(int type, int duration, int position) {
		videoProgress.setVisibility(View.VISIBLE);
		// The max is the duration and the progress is the position, so a duration of 30000 and a
		// position of 15000 show half the bar.
		videoProgress.setMax(duration);
		videoProgress.setProgress(position);
	}
}
