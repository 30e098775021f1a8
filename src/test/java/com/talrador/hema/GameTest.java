package com.talrador.hema;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import java.util.concurrent.Callable;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.GameServer;
import standin.OfferwallServer;
import standin.StandIn;

/** The host's part for the game's tests: the stand-in server, and waiting for the app's threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	@BeforeClass
	public static void startServer() {
		StandIn.start();
	}

	/** The stand-ins start empty; every phone has an ANDROID_ID, and Robolectric's device gets one here. */
	@Before
	public void resetServerAndDevice() {
		GameServer.reset();
		OfferwallServer.reset();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "0123456789abcdef");
	}

	/** Runs the main looper until the condition holds (the app's threads post their results there). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
