package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: the game's saved values, and following a click to the screen it starts. */
final class Screens {

	private Screens() {
	}

	/** Stores key/value pairs where the game keeps them (PrefsHelper's file). */
	static void prefs(String... keyValues) {
		SharedPreferences.Editor editor = store().edit();
		for (int i = 0; i < keyValues.length; i += 2) {
			editor.putString(keyValues[i], keyValues[i + 1]);
		}
		editor.commit();
	}

	static String pref(String key) {
		return store().getString(key, null);
	}

	private static SharedPreferences store() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);
	}

	/** Opens the screen from the app's last start, as the system would, and checks that it is the expected one. */
	static <T extends Activity> T opened(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().visible().get();
	}

	/** Hands the result of a finished screen back to the screen that started it for a result. */
	static void returnResult(Activity from, Activity screen) {
		shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
	}
}
