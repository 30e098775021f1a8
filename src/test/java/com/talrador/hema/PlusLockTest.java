/*
 * Robolectric tests for PlusLock, driven from the offerwall's title-bar switch, with the checks
 * made on the requests that PlusLockServer logs. joinPlusLock flips the switch and then runs the
 * started service by hand. lockScreen broadcasts screen-off and builds the activity the service
 * asks for, so joinPlusLock must come first. The tests then slide, tap and type on the lock
 * screen's views, which they reach by walking view trees with find and first, because most of
 * those views have no ids. PlusLockServer's static fields (requests, next, failing) are shared by
 * every test.
 */
package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;
import com.igaworks.adpopcorn.activity.ApOfferWallActivity_NT;
import com.igaworks.adpopcorn.pluslock.IgawPlusLockService;
import com.igaworks.adpopcorn.pluslock.a;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.csdialog.CsDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.HelpDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.ListDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.MoreMenuDialog;
import com.igaworks.adpopcorn.pluslock.csdialog.VideoCampaignDialog;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import standin.PlusLockServer;

/** PlusLock, the lock screen of the offerwall, switched on from the offerwall of the gold button, against its stand-in. */
public class PlusLockTest extends GameTest {

	/**
	 * Runs before each test, because PlusLockServer's fields are static and a value set by one
	 * test would otherwise reach the next one.
	 */
	@Before
	public void resetPlusLockServer() {
		PlusLockServer.reset();
	}

	/**
	 * Opens the offerwall from the gold button and switches PlusLock on with the switch of its title bar; the lock
	 * screen service it starts runs.
	 */
	static ApOfferWallActivity_NT joinPlusLock() throws Exception {
		// Each test starts from a fresh game and offerwall. Polling a.isActive is needed because
		// the switch's effect is not in place when performClick returns.
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		plusLockSwitch(offerwall).performClick();
		waitFor(() -> a.isActive(offerwall));
		// Robolectric records a started service but never runs it, so the intent is taken from the
		// queue, its class is checked, and the service is built and given onCreate and
		// onStartCommand (flags 0, startId 1).
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(IgawPlusLockService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(IgawPlusLockService.class, service).create().startCommand(0, 1);
		return offerwall;
	}

	/** The PlusLock switch of the offerwall's title bar (above the tabs). */
	static View plusLockSwitch(ApOfferWallActivity_NT offerwall) throws Exception {
		// The switch has no usable id path from the activity, so this climbs from the shown
		// "Offers" tab to the tab strip. The first child of the tab strip's parent is then
		// searched for id 1; if the offerwall's layout changes shape, this finds the wrong view or
		// null.
		View tabs = (View) OfferwallTest.shown(offerwall, "Offers").getParent();
		return ((ViewGroup) tabs.getParent()).getChildAt(0).findViewById(1);
	}

	/** The screen goes off: the service shows the lock screen, with its campaign. */
	static PlusLockActivity lockScreen(String campaign) throws Exception {
		// The broadcast goes to the application, so any receiver the running service registered
		// for ACTION_SCREEN_OFF gets it.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// A one-slot array lets the lambda store the intent it polled, since a lambda cannot
		// assign a local variable.
		final Intent[] shown = new Intent[1];
		waitFor(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(PlusLockActivity.class.getName(), shown[0].getComponent().getClassName());
		PlusLockActivity lock = Robolectric.buildActivity(PlusLockActivity.class, shown[0]).setup().get();
		// The activity can be set up before its campaign has loaded, so this waits until the
		// campaign's title text is shown.
		waitFor(() -> find(lock.getWindow().getDecorView(), campaign) != null);
		return lock;
	}

	/** The lock screen's view (LockerScreen). */
	static ViewGroup locker(PlusLockActivity lock) {
		// The first child of android.R.id.content is the root view that the activity set as its
		// content.
		return (ViewGroup) ((ViewGroup) lock.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A shown view whose text is text, or null. */
	static View find(View view, String text) {
		// The search is depth-first and pre-order, and it returns the first hit. The match is on
		// the exact whole text, and only views whose isShown is true count, so a hidden view with
		// the same text is skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
		// A view that is not a ViewGroup ends the loop at once, so leaves need no separate case.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** The first view of a class under view, or null. */
	static <T> T first(View view, Class<T> type) {
		// The starting view itself is tested first, so first(editText, EditText.class) returns
		// that same view.
		if (type.isInstance(view)) return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = first(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	/** A finger put down at x and lifted at toX, halfway down the view. */
	static void slide(View view, float x, float toX) {
		// The touch is made halfway down the view, so only x changes. The events are timed 0, 10,
		// 20 and 30 ms apart with meta state 0. For slide(v, 20, 60), the finger goes down at 20,
		// moves to 40 and then to 60, and lifts at 60.
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x + toX) / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, toX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, toX, y, 0));
	}

	/** Whether the stand-in got a request of page with all these fields ("name=value"). */
	static boolean requested(String page, String... fields) {
		// Each logged request begins with its page name and a space. Fields are matched as
		// substrings in any order, so "sign=" accepts any value, and a call with no fields accepts
		// any request for that page.
		for (String request : PlusLockServer.requests) {
			boolean all = request.startsWith(page + " ");
			// For example, requested("UnlockScreenBEQ", "unlock_type=0") is true only if one
			// single request for that page contains the field; fields spread over two requests do
			// not count.
			for (String field : fields) all &= request.contains(field);
			if (all) return true;
		}
		return false;
	}

	/**
	 * Polls until an activity start has been recorded and then returns its intent, taking it off
	 * the queue so the next call sees the start after it.
	 */
	static Intent nextStarted() throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return started[0];
	}

	@Test
	public void theOfferwallsSwitchJoinsPlusLockAndTheScreenOffShowsTheLockScreen() throws Exception {
		joinPlusLock();
		// Passing the whole request list as the message shows what was sent if the activation
		// request is missing.
		assertTrue(PlusLockServer.requests.toString(), requested("ActivatePlusLockBEQ", "is_activate=true", "usn=0123456789abcdef"));
		PlusLockActivity lock = lockScreen("Garden Friends");
		assertTrue(find(lock.getWindow().getDecorView(), "Grow a garden with friends") != null);
		assertFalse(lock.isFinishing());
	}

	@Test
	public void slidingRightUnlocksAndSlidingLeftOpensTheCampaignsPage() throws Exception {
		joinPlusLock();
		PlusLockActivity lock = lockScreen("Garden Friends");
		ViewGroup locker = locker(lock);
		// A 40 px slide stays under the unlock distance, so the lock screen stays; a slide across
		// nearly the full width finishes it.
		slide(locker, 20, 60);
		assertFalse(lock.isFinishing());
		slide(locker, 20, locker.getWidth() - 20);
		assertTrue(lock.isFinishing());
		lock = lockScreen("Turbo Racer");
		// The width is read from the first lock screen's view; both screens are laid out at the
		// same size.
		slide(locker(lock), locker.getWidth() - 20, 20);
		assertTrue(lock.isFinishing());
		assertEquals("http://apps.offers.example/racer", nextStarted().getDataString());
		// Each request carries a content key and an unlock type: pl-garden, slid right, is
		// expected with unlock_type 0, and pl-racer, slid left, with unlock_type 1.
		waitFor(() -> requested("UnlockScreenBEQ", "contents_key=pl-garden", "unlock_type=0") && requested("UnlockScreenBEQ", "contents_key=pl-racer", "unlock_type=1"));
	}

	@Test
	public void theDrawerAddsAnAppFromTheListAndOpensIt() throws Exception {
		// Registering one MAIN/LAUNCHER activity in the shadow package manager makes it the only
		// app the picker can list, which is why the count below is 1.
		ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(notes);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(notes, launcher);
		joinPlusLock();
		PlusLockActivity lock = lockScreen("Garden Friends");
		GridView drawer = first(locker(lock), GridView.class);
		// The same drawer cell, position 3, is clicked twice. The first click opens the
		// ListDialog; after the app is picked, the second click launches that app and finishes the
		// lock screen.
		drawer.performItemClick(null, 3, 0);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ListDialog);
		ListView apps = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		assertEquals(1, apps.getAdapter().getCount());
		apps.performItemClick(null, 0, 0);
		drawer.performItemClick(null, 3, 0);
		assertEquals(notes, nextStarted().getComponent());
		assertTrue(lock.isFinishing());
	}

	@Test
	public void theSearchBoxSearchesWithTheChosenEngine() throws Exception {
		joinPlusLock();
		PlusLockActivity lock = lockScreen("Garden Friends");
		EditText words = first(locker(lock), EditText.class);
		ViewGroup searchBar = (ViewGroup) words.getParent();
		// The search bar's child 0 opens the engine popup, and the item with id 2 in that popup is
		// chosen. Child 2 submits the query; the logged request expects search_type=2 for this
		// choice.
		searchBar.getChildAt(0).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(2).performClick();
		words.setText("sea garden");
		searchBar.getChildAt(2).performClick();
		// The space in the typed words is sent as "+" in both the opened URL and the logged
		// keyword.
		assertEquals("https://www.google.example/search?q=sea+garden", nextStarted().getDataString());
		waitFor(() -> requested("collectkeywordbeq", "keyword=sea+garden", "search_type=2"));
	}

	@Test
	public void theMenuShowsTheSavedRewardAndItsQuestionMarkTheGuide() throws Exception {
		joinPlusLock();
		PlusLockActivity lock = lockScreen("Garden Friends");
		// One unlock is made and its request is awaited before the second lock screen is opened;
		// the menu is then expected to show "1 P".
		slide(locker(lock), 20, locker(lock).getWidth() - 20);
		waitFor(() -> requested("UnlockScreenBEQ"));
		lock = lockScreen("Turbo Racer");
		((ViewGroup) find(locker(lock), "Help desk").getParent()).getChildAt(1).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu instanceof MoreMenuDialog);
		waitFor(() -> find(menu.getWindow().getDecorView(), "1 P") != null);
		((ViewGroup) find(menu.getWindow().getDecorView(), "Rewards on your lock screen").getParent()).getChildAt(3).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
	}

	@Test
	public void theHelpDeskFormPostsTheMessageWithTheUsersKey() throws Exception {
		joinPlusLock();
		PlusLockActivity lock = lockScreen("Garden Friends");
		find(locker(lock), "Help desk").performClick();
		Dialog form = ShadowDialog.getLatestDialog();
		assertTrue(form instanceof CsDialog);
		View send = find(form.getWindow().getDecorView(), "Send");
		// Sending with an empty message must be refused with a toast, and the form must stay open.
		send.performClick();
		assertEquals("Please write your message.", ShadowToast.getTextOfLatestToast());
		EditText message = first(form.getWindow().getDecorView(), EditText.class);
		ViewGroup fields = (ViewGroup) message.getParent();
		message.setText("The lock screen froze");
		// Every EditText next to the message field gets the email, so the form's other field is
		// filled without depending on its index.
		for (int i = 0; i < fields.getChildCount(); i++)
			if (fields.getChildAt(i) instanceof EditText && fields.getChildAt(i) != message) ((EditText) fields.getChildAt(i)).setText("player@example.com");
		send.performClick();
		waitFor(() -> !form.isShowing());
		assertEquals("Your message has been sent.", ShadowToast.getTextOfLatestToast());
		// The authkey is expected to be the one PlusLockServer issued for this user, not the usn
		// sent on activation.
		assertTrue(requested("PostCSBEQ", "authkey=pl-auth-0123456789abcdef", "msg=The lock screen froze", "email=player@example.com"));
	}

	@Test
	public void theVideoCampaignOpensItsPageOnceWatchedAndAsksForTheReward() throws Exception {
		joinPlusLock();
		// Set after joinPlusLock and before lockScreen, so only the lock screen's campaign request
		// reads the new value.
		PlusLockServer.next = 1;
		PlusLockActivity lock = lockScreen("Turbo Racer");
		// The campaign card is the lock screen's child 2, and its last child is the video button.
		ViewGroup card = (ViewGroup) locker(lock).getChildAt(2);
		card.getChildAt(card.getChildCount() - 1).performClick();
		Dialog video = ShadowDialog.getLatestDialog();
		assertTrue(video instanceof VideoCampaignDialog);
		find(video.getWindow().getDecorView(), "Learn more").performClick();
		assertEquals("Please watch the video to the end first.", ShadowToast.getTextOfLatestToast());
		// the host's part: the video plays to its end
		shadowOf(first(video.getWindow().getDecorView(), VideoView.class)).getOnCompletionListener().onCompletion(null);
		// The sign value is not fixed, so only the presence of the field is checked.
		waitFor(() -> requested("CompleteRewardVideo", "authkey=pl-auth-racer", "sign="));
		find(video.getWindow().getDecorView(), "Learn more").performClick();
		assertEquals("http://apps.offers.example/racer", nextStarted().getDataString());
		assertFalse(video.isShowing());
	}

	@Test
	public void confirmingTheSwitchsNoticeLeavesPlusLockAndStopsTheService() throws Exception {
		ApOfferWallActivity_NT offerwall = joinPlusLock();
		// While PlusLock is on, the switch first shows a notice; clicking the view with id 1 in
		// that dialog confirms leaving.
		plusLockSwitch(offerwall).performClick();
		ShadowDialog.getLatestDialog().findViewById(1).performClick();
		waitFor(() -> !a.isActive(offerwall) && requested("ActivatePlusLockBEQ", "is_activate=false"));
		// The stopped-service queue must hold the service's stop, which proves the service was
		// told to end.
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(IgawPlusLockService.class.getName(), stopped.getComponent().getClassName());
	}

	@Test
	public void aFailedActivationKeepsPlusLockOff() throws Exception {
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		// Set before the click, so the activation request itself fails.
		PlusLockServer.failing = true;
		plusLockSwitch(offerwall).performClick();
		waitFor(() -> "The lock screen could not be turned on.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isActive(offerwall));
		// No service start may be recorded when activation fails.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
}
