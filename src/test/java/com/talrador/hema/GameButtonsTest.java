/*
 * Each test opens GamePage in Robolectric, clicks one of its buttons, and inspects either the next
 * started intent or the screen opened through Screens.opened. The back-press tests cover the
 * sequence: the first back opens ReviewPage, and the next opens EndConfirm, whose OK result
 * finishes the game.
 */
package com.talrador.hema;

import static com.talrador.hema.Screens.opened;
import static com.talrador.hema.Screens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import com.talrador.hemagrow.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** GamePage's other buttons: share, cafe, privacy (in the settings), review and quit. */
public class GameButtonsTest extends GameTest {

	static GamePage openGame() {
		return Robolectric.buildActivity(GamePage.class).setup().visible().get();
	}

	@Test
	public void shareSendsTheStoreLinkThroughTheChooser() {
		GamePage game = openGame();
		game.findViewById(R.id.img_share).performClick();
		// The click starts a chooser that wraps the send intent, so the send intent is read back
		// from the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The link ends with the test app's package name, as built from getPackageName.
		assertEquals("market://details?id=com.talrador.hemagrow", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	@Config(qualifiers = "ko")
	public void cafeOpensTheCommunityPageInKorean() {
		GamePage game = openGame();
		View cafe = game.findViewById(R.id.img_cafe);
		// Under the ko qualifier the cafe button is visible. The page it opens loads the community
		// address into its WebView.
		assertEquals(View.VISIBLE, cafe.getVisibility());
		cafe.performClick();
		CafePage page = opened(game, CafePage.class);
		WebView web = page.findViewById(R.id.web_cafe);
		assertEquals("https://cafe.example/hema", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void privacyButtonOfTheSettingsShowsThePolicy() {
		GamePage game = openGame();
		// the music player that GamePage's game surface starts (the host gives no surface here)
		GamePage.mediaPlayer = new MediaPlayer();
		game.findViewById(R.id.img_setting).performClick();
		Setting setting = opened(game, Setting.class);
		setting.findViewById(R.id.btn_privacy).performClick();
		Intent view = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://privacy.example/hema/privacy.html", view.getDataString());
	}

	@Test
	public void firstBackAsksForAReviewThenBackAsksToQuit() {
		GamePage game = openGame();
		// The first back press opens ReviewPage. Its OK button starts a store view intent and
		// finishes the review page.
		game.onBackPressed();
		ReviewPage review = opened(game, ReviewPage.class);
		review.findViewById(R.id.btn_review_ok).performClick();
		Intent store = shadowOf(review).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.talrador.hemagrow", store.getDataString());
		assertTrue(review.isFinishing());

		// Once the review has been asked, the next back opens EndConfirm. Handing its OK result
		// back to the game finishes GamePage.
		game.onBackPressed();
		EndConfirm end = opened(game, EndConfirm.class);
		end.findViewById(R.id.btn_end_ok).performClick();
		returnResult(game, end);
		assertTrue(game.isFinishing());
	}

	@Test
	public void reviewWithoutAStoreAppClosesTheReviewPage() {
		GamePage game = openGame();
		game.onBackPressed();
		ReviewPage review = opened(game, ReviewPage.class);
		// a phone with no app for the store's links
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		review.findViewById(R.id.btn_review_ok).performClick();
		// With checkActivities on, starting an intent that nothing resolves throws
		// ActivityNotFoundException. GameUpdater catches it and still finishes the page.
		assertTrue(review.isFinishing());
	}
}
