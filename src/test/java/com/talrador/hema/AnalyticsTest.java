/*
 * Robolectric tests of the analytics SDK as it runs under GamePage. Each test builds the game
 * activity and drives its lifecycle, then polls with waitFor. The polling runs until the SDK's
 * SQLite tables, read through query and rows, and the tracking events AdServer received, read
 * through uploaded, reach the expected state. The @Before step clears the SDK's static instances
 * and AdServer's state before every test.
 */
package com.talrador.hema;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.igaworks.a_2;
import com.igaworks.conversion.DbOpenHelper;
import com.igaworks.tracking.db.TrackingDatabase;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.AdServer;

/** The analytics SDK under the game: what its start, resume and pause record and upload. */
public class AnalyticsTest extends GameTest {

	/** The SDK keeps its store and preferences in singletons: each test's new Application gets new ones. */
	@Before
	public void resetSdkAndAdServer() throws Exception {
		// Each listed class keeps its singleton in a static field named instance. Setting that
		// field to null through reflection makes the next getInstance build a new one over the
		// test's Application.
		for (String name : new String[] { "conversion2.ConversionFactory", "conversion.DbOpenHelper",
				"tracking.db.TrackingDatabase", "conversion.DeeplinkConversionDao", "core.ConversionPreferences" }) {
			Field instance = Class.forName("com.igaworks." + name).getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		AdServer.reset();
	}

	/**
	 * Opens the SDK's database read-only and returns column 0 of every row as a string, in cursor
	 * order. try-with-resources closes the cursor.
	 */
	static List<String> query(String sql) {
		SQLiteDatabase db = DbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
		List<String> rows = new ArrayList<>();
		try (Cursor c = db.rawQuery(sql, null)) {
			while (c.moveToNext()) rows.add(c.getString(0));
		}
		return rows;
	}

	/** Rows of tbl_AppTracking as group_activity:isDirty. */
	static List<String> rows() {
		// substr/instr drop everything up to the first underscore of Name, so a row named
		// k_app_start with isDirty 0 becomes app_start:0.
		return query("SELECT substr(Name, instr(Name, '_') + 1) || ':' || isDirty FROM tbl_AppTracking ORDER BY Id");
	}

	/** The events the ad server received in tracking uploads, as group_activity. */
	static List<String> uploaded() throws Exception {
		List<String> events = new ArrayList<>();
		for (AdServer.Received r : AdServer.received()) {
			// Only tracking requests count. Each one's activities form field is a JSON array whose
			// group and activity are joined; for example, group session with activity start gives
			// session_start.
			if (!r.service.equals("Tracking")) continue;
			JSONArray activities = new JSONArray(r.form.get("activities"));
			for (int i = 0; i < activities.length(); i++) {
				JSONObject event = activities.getJSONObject(i);
				events.add(event.getString("group") + "_" + event.getString("activity"));
			}
		}
		return events;
	}

	@Test
	public void startResumeAndPauseRecordAndUploadTheSession() throws Exception {
		ActivityController<GamePage> game = Robolectric.buildActivity(GamePage.class).setup();
		// After setup the two start events have been sent and the table is empty. The pause then
		// leaves one session_end row waiting with isDirty 0.
		waitFor(() -> uploaded().equals(Arrays.asList("app_start", "session_start")) && rows().isEmpty());
		game.pause();
		waitFor(() -> rows().equals(Arrays.asList("session_end:0")));
		// resumed in the same session: its end is dropped, the new start is sent
		game.resume();
		waitFor(() -> uploaded().size() == 3 && rows().isEmpty());
		assertEquals("session_start", uploaded().get(2));
		game.pause();
		// the next start of the game is a new session: the last one's end goes with it
		Robolectric.buildActivity(GamePage.class).setup();
		// Six uploads: the three from before, plus the new start's session_end, app_start and
		// session_start in that order.
		waitFor(() -> uploaded().size() == 6 && rows().isEmpty());
		assertEquals(Arrays.asList("session_end", "app_start", "session_start"), uploaded().subList(3, 6));
	}

	@Test
	public void failedUploadKeepsTheRowsForTheNextOne() throws Exception {
		AdServer.failing = true;
		ActivityController<GamePage> game = Robolectric.buildActivity(GamePage.class).setup();
		// While the server fails, both start rows stay in the table unsent. After recovery the
		// pause's upload carries them and leaves its own session_end row behind.
		waitFor(() -> rows().equals(Arrays.asList("app_start:0", "session_start:0")));
		AdServer.failing = false;
		game.pause();
		waitFor(() -> uploaded().equals(Arrays.asList("app_start", "session_start")) && rows().equals(Arrays.asList("session_end:0")));
	}

	@Test
	public void failedInstallConversionIsStoredAndSentAtTheNextSession() throws Exception {
		AdServer.failing = true;
		ActivityController<GamePage> game = Robolectric.buildActivity(GamePage.class).setup();
		// A retry_count:isDirty value of 0:0 means the failed install conversion is stored but not
		// sent. The pause and resume start a new session that sends it.
		waitFor(() -> query("SELECT retry_count || ':' || isDirty FROM ThirdPartyConversionTbl").equals(Arrays.asList("0:0")));
		AdServer.failing = false;
		game.pause().resume();
		waitFor(() -> AdServer.received().stream().anyMatch(r -> r.service.equals("ThirdPartyConversion")));
		// sent: the row is marked, and no longer waits
		waitFor(() -> query("SELECT retry_count || ':' || isDirty FROM ThirdPartyConversionTbl").equals(Arrays.asList("0:1")));
	}

	@Test
	public void userIdIsStoredAndHandedToTheListener() throws Exception {
		Robolectric.buildActivity(GamePage.class).setup();
		List<String> handed = new ArrayList<>();
		// The listener is set after setup, so the test waits for the user id to arrive rather than
		// expecting it at once.
		a_2.setUsnListener(usn -> handed.add(usn));
		waitFor(() -> handed.contains("0123456789abcdef"));
		assertEquals("0123456789abcdef", RuntimeEnvironment.getApplication()
				.getSharedPreferences("igaworks_conversion", 0).getString("userId", null));
	}

	/** Over 750 rows waiting, all are dropped as too old; 750 are sent. */
	@Test
	public void moreThan750RowsArePruned() throws Exception {
		TrackingDatabase store = TrackingDatabase.getInstance(RuntimeEnvironment.getApplication());
		// The first round inserts 751 rows and expects nothing returned and an empty table. The
		// second round inserts 750 rows into that empty table and gets all 750 back, still stored.
		for (int count : new int[] { 751, 750 }) {
			SQLiteDatabase db = DbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
			for (int i = 0; i < count; i++) {
				db.execSQL("INSERT INTO tbl_AppTracking (Name, Value, isDirty) VALUES ('k_app_start', '{}', 0)");
			}
			// getResult is read as a raw list; only its size is checked.
			List<?> taken = (List<?>) store.getTrackingRecords(false, RuntimeEnvironment.getApplication(), "session", "start", 1).getResult();
			assertEquals(count == 751 ? 0 : 750, taken.size());
			assertEquals(count == 751 ? 0 : 750, rows().size());
		}
	}
}
