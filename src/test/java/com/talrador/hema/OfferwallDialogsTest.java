/*
 * Goes through the offerwall's dialogs from the game's gold button, by way of
 * OfferwallTest.openOfferwall, and checks what each one sends to OfferwallServer or starts as an
 * intent. The helpers search a window's decor view depth-first for a view by its leading text,
 * hint or type, wait for ShadowDialog's latest dialog, and click the list row that holds a view.
 * The offerwall's results reach the screen through the main looper, so each lookup goes through
 * waitFor, which idles that looper until the condition holds. Some tests put in an embedded
 * OfferWallLayout, or replace the server's handler, to reach paths the full-screen offerwall does
 * not take.
 */
package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;
import com.igaworks.adpopcorn.activity.ApOfferWallActivity_NT;
import com.igaworks.adpopcorn.activity.ApVideoAdActivity;
import com.igaworks.adpopcorn.activity.dialog.CsListDialog;
import com.igaworks.adpopcorn.activity.dialog.CustomerServiceDialog;
import com.igaworks.adpopcorn.activity.dialog.MessageDialog;
import com.igaworks.adpopcorn.activity.dialog.OfferDialog;
import com.igaworks.adpopcorn.activity.dialog.PromotionDetailDialog;
import com.igaworks.adpopcorn.activity.dialog.ShareDialog;
import com.igaworks.adpopcorn.activity.dialog.VideoCampaignDialog;
import com.igaworks.adpopcorn.activity.dialog.VideoInfoDialog;
import com.igaworks.adpopcorn.activity.dialog.WaitDialog;
import com.igaworks.adpopcorn.activity.offerwall.OfferWallLayout;
import com.igaworks.adpopcorn.image.AdConfig;
import java.net.URLDecoder;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.OfferwallServer;
import standin.StandIn;

/** The offerwall's dialogs and links, from the game's gold button: customer service, FAQ and privacy, videos, share. */
public class OfferwallDialogsTest extends GameTest {

	/** The view under root whose text (or hint) starts with text, or null. */
	static View find(View view, String text) {
		// The hint is checked as well as the text, so an empty input field can be found by its
		// hint.
		if (view instanceof TextView && (((TextView) view).getText().toString().startsWith(text)
				|| String.valueOf(((TextView) view).getHint()).startsWith(text))) return view;
		// Depth-first with children in order: the first match wins, so a view earlier in the tree
		// hides a later one with the same leading text.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** The first view under root of the type, or null. */
	static View find(View view, Class<?> type) {
		// isInstance also matches subclasses of the type.
		if (type.isInstance(view)) return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	/** Waits for a dialog of the class to be shown, and gives it. */
	static Dialog dialog(final Class<? extends Dialog> type) throws Exception {
		// Both conditions must hold, because the latest dialog can be of the right type but
		// already dismissed.
		waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	/** Opens customer service from the offerwall's menu and picks the entry at position; gives the inquiry form. */
	static Dialog inquiry(ApOfferWallActivity_NT offerwall, int position) throws Exception {
		((View) OfferwallTest.shown(offerwall, "Customer service").getParent()).performClick();
		// The list is taken to be the second child of the title's parent; position picks its row.
		View title = find(dialog(CsListDialog.class).getWindow().getDecorView(), "Which campaign is your question about?");
		((ListView) ((ViewGroup) title.getParent()).getChildAt(1)).performItemClick(null, position, position);
		// The pick shows the inquiry form, which this helper hands back after waiting for it.
		return dialog(CustomerServiceDialog.class);
	}

	/** Clicks the list row that holds the view. */
	static void clickRow(View row) {
		while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
		// The row is climbed to the AdapterView's direct child, since getPositionForView needs
		// that child.
		AdapterView list = (AdapterView) row.getParent();
		list.performItemClick(row, list.getPositionForView(row), 0);
	}

	@Test
	public void anInquiryFromTheMenuIsPostedAndAnEmptyOneIsRefused() throws Exception {
		// Entry 0 is an inquiry that is posted to the server; entry 1, in the next test, is sent
		// as mail.
		Dialog form = inquiry(OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get(), 0);
		View send = find(form.getWindow().getDecorView(), "Send");
		// With an empty message the send is refused by a toast and the form stays open.
		send.performClick();
		assertEquals("Please write your message.", ShadowToast.getTextOfLatestToast());
		((EditText) find(form.getWindow().getDecorView(), "Tell us what went wrong.")).setText("No gold & no reply");
		((EditText) find(form.getWindow().getDecorView(), "you@example.com")).setText("player@mail.example");
		send.performClick();
		waitFor(() -> "Your inquiry was sent.".equals(ShadowToast.getTextOfLatestToast()));
		// A successful send closes the form.
		assertFalse(form.isShowing());
		String post = null;
		// The last recorded PostCSBEQ request wins; its body starts after the first space.
		for (String request : OfferwallServer.requests)
			if (request.contains("PostCSBEQ")) post = request.substring(request.indexOf(' ') + 1);
		// The body is Base64 around a URL-encoded form; after both layers are undone, the & typed
		// in the message reads as "and", the authkey joins the campaign key and the ANDROID_ID set
		// in GameTest with a dot, and etc is false.
		assertEquals("authkey=auth-apple.0123456789abcdef&msg=No gold and no reply&email=player@mail.example&etc=false",
				URLDecoder.decode(new String(Base64.decode(post, Base64.DEFAULT), "UTF-8"), "UTF-8"));
	}

	@Test
	public void anInquiryAboutACampaignWithAMailAddressIsMailedThere() throws Exception {
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		// Entry 1's campaign has a mail address, so Send starts a mailto intent whose text is the
		// message prefixed by the campaign name in brackets.
		View form = inquiry(offerwall, 1).getWindow().getDecorView();
		((EditText) find(form, "Tell us what went wrong.")).setText("Where is my gold?");
		((EditText) find(form, "you@example.com")).setText("player@mail.example");
		find(form, "Send").performClick();
		Intent mail = shadowOf(offerwall).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:help@river.example", mail.getDataString());
		assertEquals("[River Quest] Where is my gold?", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void privacyFromTheMenuAndFaqFromAnEmbeddedOfferwallOpenTheirPages() throws Exception {
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		((View) OfferwallTest.shown(offerwall, "Privacy policy").getParent()).performClick();
		Intent privacy = shadowOf(offerwall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		// The privacy entry of the menu opens the policy page with ACTION_VIEW.
		assertEquals("http://contents.offerwall.example/docs/PrivacyPolicy_EndUsers.html", privacy.getDataString());
		// the list's footer links are built only when an app embeds the offerwall without its title bar
		OfferWallLayout embedded = new OfferWallLayout(offerwall);
		embedded.initWithFlags(true, true);
		offerwall.setContentView(embedded);
		// Reloading the embedded layout fills its list and builds the footer links searched for
		// next.
		embedded.reloadOffers(false);
		View faq = OfferwallTest.shown(offerwall, "FAQ");
		faq.performClick();
		// The FAQ link opens the help page; the first child of its parent opens the offerwall's
		// own FAQ page.
		assertEquals("http://contents.adsdk.example/help/FAQ.html", shadowOf(offerwall).getNextStartedActivity().getDataString());
		((ViewGroup) faq.getParent()).getChildAt(0).performClick();
		assertEquals("http://contents.offerwall.example/docs/FAQ.html", shadowOf(offerwall).getNextStartedActivity().getDataString());
	}

	@Test
	public void aTapOnTheEmbeddedPromotionListsFooterLeavesNoWaitDialog() throws Exception {
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		OfferWallLayout embedded = new OfferWallLayout(offerwall);
		embedded.initWithFlags(true, true);
		offerwall.setContentView(embedded);
		embedded.reloadOffers(false);
		((View) OfferwallTest.shown(offerwall, "Promotion").getParent()).performClick();
		View row = OfferwallTest.shown(offerwall, "Sea Week");
		while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
		ListView list = (ListView) row.getParent();
		// The footer is the list's last child and last position, so that row is what gets clicked.
		list.performItemClick(list.getChildAt(list.getChildCount() - 1), list.getCount() - 1, 0);
		// A WaitDialog was created by the tap but is no longer showing.
		assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aPromotionListThatTimesOutIsShownAsAFailedConnection() throws Exception {
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		// the host's part: the ad service answers after the SDK's 3-second timeout
		StandIn.handle("api.offers.example", request -> {
			// Each reply waits 3.5 seconds, half a second past the timeout.
			Thread.sleep(3500);
			return null;
		});
		try {
			((View) OfferwallTest.shown(offerwall, "Promotion").getParent()).performClick();
			View message = dialog(MessageDialog.class).getWindow().getDecorView();
			// The failure is shown as a message dialog holding AdConfig's connection-fail text.
			assertTrue(find(message, AdConfig.getInstance(offerwall).connectionFailMessage) != null);
		} finally {
			// Run in finally, so the usual handler is put back even when an assertion fails.
			OfferwallServer.register();
		}
	}

	@Test
	public void aVideoCampaignPlaysAndIsRewardedWhenItEnds() throws Exception {
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		clickRow(OfferwallTest.shown(offerwall, "Reef Movie"));
		dialog(OfferDialog.class).findViewById(1).performClick();
		dialog(VideoInfoDialog.class).findViewById(6).performClick();
		// The player activity is built from the intent the offerwall started; its
		// VideoCampaignDialog holds the VideoView.
		ApVideoAdActivity player = Robolectric.buildActivity(ApVideoAdActivity.class, shadowOf(offerwall).getNextStartedActivity()).setup().get();
		View screen = dialog(VideoCampaignDialog.class).getWindow().getDecorView();
		VideoView video = (VideoView) find(screen, VideoView.class);
		assertEquals("http://api.offers.example/videos/reef.mp4", shadowOf(video).getVideoURIString());
		// the host's part: the video plays to its end
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		// The reward toast comes after a signed CompleteRewardVideo request carrying the campaign
		// key and the device id.
		waitFor(() -> "The reward was given.".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(OfferwallServer.requests.toString(), OfferwallServer.requests.toString().contains("CompleteRewardVideo?authkey=auth-reef.0123456789abcdef&sign="));
		find(screen, "Install").performClick();
		// Install opens the campaign's app page from the player, after which the player closes
		// itself.
		assertEquals("http://apps.offers.example/reef", shadowOf(player).getNextStartedActivity().getDataString());
		waitFor(() -> player.isFinishing());
	}

	@Test
	public void aVideoCampaignWatchedAgainIsNotRewardedTwiceAndIsInTheHistory() throws Exception {
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		AdConfig config = AdConfig.getInstance(offerwall);
		// The same campaign is played twice: the first play must give the reward toast, the second
		// AdConfig's error message.
		for (String toast : new String[] { config.rewardToastText, config.errorMessage }) {
			clickRow(OfferwallTest.shown(offerwall, "Reef Movie"));
			dialog(OfferDialog.class).findViewById(1).performClick();
			dialog(VideoInfoDialog.class).findViewById(6).performClick();
			Robolectric.buildActivity(ApVideoAdActivity.class, shadowOf(offerwall).getNextStartedActivity()).setup();
			Dialog player = dialog(VideoCampaignDialog.class);
			shadowOf((VideoView) find(player.getWindow().getDecorView(), VideoView.class)).getOnCompletionListener().onCompletion(null);
			waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
			// Back closes the player dialog, so the next round starts again from the offerwall
			// list.
			player.onBackPressed();
		}
		OfferwallTest.shown(offerwall, "History").performClick();
		// Only one history row is needed: today's date, the campaign name and its 50 gold, each
		// separated by two spaces; shown fails by timeout if it never appears.
		OfferwallTest.shown(offerwall, LocalDate.now() + "  Reef Movie  50 gold");
	}

	@Test
	public void aPromotionIsSharedBySmsToAnAppOrThroughTheChooser() throws Exception {
		ApOfferWallActivity_NT offerwall = OfferwallTest.openOfferwall(GameButtonsTest.openGame()).get();
		// the host's part: a chat app that takes shared text is installed
		ResolveInfo chat = new ResolveInfo();
		chat.activityInfo = new ActivityInfo();
		chat.activityInfo.packageName = "com.example.chat";
		chat.nonLocalizedLabel = "Chat";
		// Registered for ACTION_SEND of text/plain, so the share dialog lists the app under its
		// label Chat.
		shadowOf(offerwall.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
		((View) OfferwallTest.shown(offerwall, "Promotion").getParent()).performClick();
		clickRow(OfferwallTest.shown(offerwall, "Sea Week"));
		dialog(PromotionDetailDialog.class).findViewById(2).performClick();
		View share = dialog(ShareDialog.class).getWindow().getDecorView();
		// The same text must reach each target: the sms_body extra for SMS, EXTRA_TEXT for the
		// chat package, and EXTRA_TEXT inside the chooser's EXTRA_INTENT.
		String text = "Grow a seahorse with me: http://apps.offers.example/sea";
		find(share, "SMS").performClick();
		assertEquals(text, shadowOf(offerwall).getNextStartedActivity().getStringExtra("sms_body"));
		find(share, "Chat").performClick();
		Intent app = shadowOf(offerwall).getNextStartedActivity();
		assertEquals("com.example.chat", app.getPackage());
		assertEquals(text, app.getStringExtra(Intent.EXTRA_TEXT));
		find(share, "Share with another app").performClick();
		Intent chooser = shadowOf(offerwall).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}
}
