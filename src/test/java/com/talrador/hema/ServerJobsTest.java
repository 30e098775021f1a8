/*
 * Robolectric tests that drive the app's screens through sign-up, log-in, story, game mode,
 * ranking and saves, checking what GameServer stored. Robolectric records each activity start but
 * does not launch it, so next builds the recorded screen and back hands a finished screen's result
 * to its parent. Flows are built in order: signUp waits for GameServer to hold the user, logIn
 * types and presses Login, and playing does both and then opens GamePage directly. Server calls
 * run off the click, so the checks go through waitFor, and saved values are read back with
 * user(id), keyed by the language code.
 */
package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.talrador.hemagrow.R;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import standin.GameServer;
import standin.StandIn;

/** The jobs that talk to the game's server (stand-in): sign-up, log-in, story, game mode, ranking, save. */
public class ServerJobsTest extends GameTest {

	/** Opens the screen the given one started last, as the system would; it must be of the given type. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes one recorded start off the queue and fails unless it is for the given type; if no
		// start is recorded, getComponent throws on the null intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands the finished child's result to the screen that started it for a result. */
	static void back(Activity parent, Activity child) {
		// The finishing check comes first, so a result is only handed back after the child screen
		// has really closed.
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}

	static void type(Activity page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Fills the sign-up screen and presses OK. */
	static void submit(NewUserPage page, String id, String pw, String pw2) {
		type(page, R.id.edit_id_new, id);
		type(page, R.id.edit_pw_new, pw);
		type(page, R.id.edit_pw_re, pw2);
		page.findViewById(R.id.btn_new_ok).performClick();
	}

	static Map<String, String> user(String id) {
		// Players are stored per language: "ko" when LoginPage.languageCode is 1, and "notk" for
		// any other value.
		return GameServer.user(LoginPage.languageCode == 1 ? "ko" : "notk", id);
	}

	/** Opens the sign-up screen from the login screen, as the player does. */
	static NewUserPage signUpPage() {
		LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
		login.findViewById(R.id.btn_new_user).performClick();
		return next(login, NewUserPage.class);
	}

	/** Signs a player up through the sign-up screen and waits for the server to store them. */
	static void signUp(final String id, String pw) throws Exception {
		// The password is typed twice, because the page checks the two entries against each other.
		submit(signUpPage(), id, pw, pw);
		waitFor(() -> user(id) != null);
	}

	/** Types id and password on a fresh login screen and presses Login. */
	static LoginPage logIn(String id, String pw) {
		// Returns without waiting; callers wait on isFinishing or on a toast, whichever the case
		// expects.
		LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
		type(login, R.id.edit_id, id);
		type(login, R.id.edit_pw, pw);
		login.findViewById(R.id.btn_Login).performClick();
		return login;
	}

	@Test
	public void signUpFromLoginScreenFillsTheIdAndStoresThePlayer() throws Exception {
		LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
		login.findViewById(R.id.btn_new_user).performClick();
		NewUserPage page = next(login, NewUserPage.class);
		submit(page, "alice", "pass1", "pass1");
		waitFor(() -> user("alice") != null);
		assertEquals(string(R.string.joinok), ShadowToast.getTextOfLatestToast());
		back(login, page);
		assertEquals("alice", text(login, R.id.edit_id));
		// The stored mPw is the hash from the app's own md5, so the plain password never appears
		// in the stored record.
		assertEquals(login.md5("pass1"), user("alice").get("mPw"));
	}

	@Test
	public void signUpErrorsAreShownAndNothingIsStored() throws Exception {
		signUp("bob", "secret");
		// Each row holds id, password, repeated password and the name of the string resource
		// expected in the toast. For example, "c" is one character, so the toast is idLength;
		// "pass1" against "pass2" gives pwfault. "bob" is already signed up above, which triggers
		// idalready.
		String[][] cases = { { "", "pass1", "pass1", "inputid" }, { "bob", "pass1", "pass1", "idalready" },
				{ "c", "pass1", "pass1", "idLength" }, { "carol", "abc", "abc", "pwshort" },
				{ "carol", "pass1", "pass2", "pwfault" } };
		for (String[] c : cases) {
			// The toast is cleared so the wait below sees only this case's toast.
			ShadowToast.reset();
			NewUserPage page = signUpPage();
			submit(page, c[0], c[1], c[2]);
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			// The resource name is turned into its id by reflection on R.string, so a renamed
			// resource fails here.
			int id = R.string.class.getField(c[3]).getInt(null);
			assertEquals(string(id), ShadowToast.getTextOfLatestToast());
			assertTrue(!page.isFinishing());
		}
		assertNull(user("c"));
		assertNull(user("carol"));
	}

	@Test
	public void signUpFieldsRefuseOtherCharactersButTakeErasing() {
		EditText id = signUpPage().findViewById(R.id.edit_id_new);
		id.getText().append("alice");
		// The field's filter drops "!" and shows jointoast, leaving "alice" unchanged.
		id.getText().append("!");
		assertEquals("alice", id.getText().toString());
		assertEquals(string(R.string.jointoast), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// Deleting a character passes the filter with no toast, which shows that erasing is not
		// treated as a bad character.
		id.getText().delete(4, 5);
		assertEquals("alic", id.getText().toString());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void firstLogInShowsTheStoryThenTheGameAndLaterLogInsAreAutomatic() throws Exception {
		signUp("alice", "pass1");
		final LoginPage login = logIn("alice", "pass1");
		waitFor(() -> login.isFinishing());
		StoryPage story = next(login, StoryPage.class);
		waitFor(() -> text(story, R.id.t_story).startsWith(string(R.string.story1)));
		story.findViewById(R.id.btn_story_next).performClick();
		GamePage game = next(story, GamePage.class);
		assertEquals(string(R.string.grade1), text(game, R.id.t_grade));

		// A fresh LoginPage with the saved login finishes by itself and opens GamePage without
		// showing the story again.
		final LoginPage again = Robolectric.buildActivity(LoginPage.class).setup().get();
		waitFor(() -> again.isFinishing());
		next(again, GamePage.class);
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		signUp("alice", "pass1");
		ShadowToast.reset();
		final LoginPage login = logIn("alice", "wrong");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(string(R.string.login_fault), ShadowToast.getTextOfLatestToast());
		assertTrue(!login.isFinishing());
		// A refused log-in must not have recorded any screen start.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/** Signs a player up, logs them in, and opens the game screen. */
	static GamePage playing(String id) throws Exception {
		signUp(id, "pass1");
		final LoginPage login = logIn(id, "pass1");
		waitFor(() -> login.isFinishing());
		// GamePage is built directly rather than through the log-in's recorded start, which stays
		// in the queue.
		return Robolectric.buildActivity(GamePage.class).setup().get();
	}

	/** The game screen's surface view (it has no id in the layout). */
	static MyGameView gameView(View v) {
		// Depth-first search for the first MyGameView, since the layout gives it no id.
		if (v instanceof MyGameView) return (MyGameView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				MyGameView found = gameView(((ViewGroup) v).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The host's part: media info for the music, and the surface appearing, then going as the screen is left. */
	static void leaveTheGameScreen(GamePage game) {
		// ShadowMediaPlayer needs media info for any data source, or preparing the music fails.
		// This provider gives every source a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MyGameView view = gameView(game.getWindow().getDecorView());
		// The surface is created and then destroyed, as the window system does; the test expects
		// the destroy step to trigger the save.
		view.surfaceCreated(view.getHolder());
		view.surfaceDestroyed(view.getHolder());
	}

	@Test
	public void leavingTheGameScreenSavesToTheServer() throws Exception {
		GamePage game = playing("alice");
		// gold is a static field, so setting it changes the value that the next save sends.
		GamePage.gold = 250;
		leaveTheGameScreen(game);
		waitFor(() -> "250".equals(user("alice").get("mGold")));
	}

	@Test
	public void goldButtonSavesToTheServer() throws Exception {
		GamePage game = playing("alice");
		GamePage.gold = 300;
		game.findViewById(R.id.btn_gold).performClick();
		waitFor(() -> "300".equals(user("alice").get("mGold")));
	}

	@Test
	public void passwordsAndSavesGoToTheServerOnlyOverTls() throws Exception {
		// StandIn.plain collects requests that went out without TLS, and it is cleared so only
		// this test's requests are checked.
		StandIn.plain.clear();
		GamePage game = playing("alice");
		GamePage.gold = 250;
		leaveTheGameScreen(game);
		waitFor(() -> "250".equals(user("alice").get("mGold")));
		GamePage.gold = 300;
		// the gold button saves and opens the offerwall; closing it logs in again for the gold
		OfferwallTest.openOfferwall(game).pause().stop().destroy();
		// Waiting on menuLabels as well makes sure the log-in that follows closing the offerwall
		// has finished before the plain requests are checked.
		waitFor(() -> "300".equals(user("alice").get("mGold")) && game.menuLabels != null);
		for (String request : StandIn.plain)
			assertTrue(request, !request.contains("mPw=") && !request.contains("mGold="));
	}

	@Test
	public void registerInTheRankingAndViewIt() throws Exception {
		GamePage game = playing("alice");
		game.findViewById(R.id.img_rank).performClick();
		final Ranking_Page before = next(game, Ranking_Page.class);
		waitFor(() -> text(before, R.id.rank_tv).length() > 0);
		// Before registering, the ranking shows the "no rank" text.
		assertEquals(string(R.string.myrankno), text(before, R.id.rank_tv));

		game.findViewById(R.id.img_save).performClick();
		final RankUpConfirmPage confirm = next(game, RankUpConfirmPage.class);
		confirm.findViewById(R.id.btn_rankup_ok).performClick();
		next(confirm, RankUpCompletePage.class);
		// rankList is set once the registration reply arrives, so the second ranking view sees the
		// new entry.
		waitFor(() -> confirm.rankList != null);

		game.findViewById(R.id.img_rank).performClick();
		final Ranking_Page after = next(game, Ranking_Page.class);
		waitFor(() -> text(after, R.id.rank_tv).length() > 0);
		// Each ranking column ends every row with a newline. With one player, alice is rank 1 at
		// grade1 with the starting weight 0.1.
		assertEquals(string(R.string.myrank1) + " 1 " + string(R.string.myrank2), text(after, R.id.rank_tv));
		assertEquals("alice\n", text(after, R.id.ranking_tv_2));
		assertEquals(string(R.string.grade1) + "\n", text(after, R.id.ranking_tv_3));
		assertEquals("0.1\n", text(after, R.id.ranking_tv_4));
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanFirstStartAsksForTheGameModeBeforeLogIn() throws Exception {
		LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
		// On a "ko" device with no saved mode, the login screen starts GameMode first.
		GameMode mode = next(login, GameMode.class);
		mode.findViewById(R.id.btn_mode_no).performClick();
		// Pressing OK-less "no" without a choice shows the required-choice toast and keeps the
		// page open.
		assertEquals("필수 선택란입니다.", ShadowToast.getTextOfLatestToast());
		assertTrue(!mode.isFinishing());
		mode.findViewById(R.id.radio2).performClick();
		mode.findViewById(R.id.btn_mode_ok).performClick();
		assertTrue(mode.isFinishing());
		PrefsHelper prefs = new PrefsHelper(mode);
		// Choosing radio2 saves the game mode as "2".
		assertEquals("2", prefs.getString("gamemode", ""));

		signUp("철수", "pass1");
		final LoginPage first = logIn("철수", "pass1");
		waitFor(() -> first.isFinishing());
		next(first, StoryPage.class);
		// The first log-in in this mode stores GameServer's reset token under "reset".
		assertEquals(GameServer.resetToken, prefs.getString("reset", ""));
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanGameModeChangeFromTheGameScreenEndsIt() throws Exception {
		PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
		prefs.put("gamemode", "1");
		prefs.commit();
		GamePage game = playing("철수");
		game.findViewById(R.id.img_gamemode).performClick();
		GameMode mode = next(game, GameMode.class);
		mode.findViewById(R.id.radio2).performClick();
		mode.findViewById(R.id.btn_mode_ok).performClick();
		GameModeConfirm confirm = next(mode, GameModeConfirm.class);
		confirm.findViewById(R.id.btn_modechange_ok).performClick();
		assertEquals("2", prefs.getString("gamemode", ""));
		GameModeChangeOk ok = next(confirm, GameModeChangeOk.class);
		// After the change is confirmed, "reset" holds "12345789".
		assertEquals("12345789", prefs.getString("reset", ""));
		ok.findViewById(R.id.btn_mode_complete).performClick();
		// Results are handed back from the innermost screen outward, and the chain of results ends
		// with GamePage finishing.
		back(confirm, ok);
		back(mode, confirm);
		back(game, mode);
		assertTrue(game.isFinishing());
	}
}
