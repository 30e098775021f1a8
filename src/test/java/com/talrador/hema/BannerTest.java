/*
 * Checks the banner slot of each listed screen. The test builds the activity, lets the main looper
 * run, and lists the class names of the slot's children in order. The default locale expects a
 * single AdView. The ko locale expects the net.daum.adam view followed by an AdView.
 */
package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import com.talrador.hemagrow.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The banner of each screen that has one: Daum's in Korean (AdMob's when it fails), else AdMob's. */
public class BannerTest extends GameTest {

	/**
	 * Each row pairs a screen class with the id of the layout holding its banner. Both tests walk
	 * all seven rows.
	 */
	static final Object[][] SCREENS = {
		{GamePage.class, R.id.ly_adview1}, {MarketPage.class, R.id.ly_adview_market}, {WarPage.class, R.id.ly_adview_war},
		{DoGamPage.class, R.id.ly_adview_dogam}, {DoGamHema.class, R.id.ly_adview_dogam_hema},
		{DoGamfood.class, R.id.ly_adview_dogam_food}, {DoGamDie.class, R.id.ly_adview_dogam_die}};

	/** Opens each screen and returns the classes of the views in its banner slot, in order. */
	static String banners(Class<? extends Activity> screen, int slotId) {
		Activity activity = Robolectric.buildActivity(screen).setup().visible().get();
		// Idling the main looper runs work that was posted during setup, so banner views added
		// that way are in the slot before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup slot = activity.findViewById(slotId);
		StringBuilder views = new StringBuilder();
		for (int i = 0; i < slot.getChildCount(); i++) {
			views.append(slot.getChildAt(i).getClass().getName()).append(' ');
		}
		// Gives, for example, "GamePage: com.google.android.gms.ads.AdView" for one child. The
		// trailing space after the last name is trimmed away.
		return screen.getSimpleName() + ": " + views.toString().trim();
	}

	@Test
	public void otherLanguagesShowTheAdMobBanner() {
		for (Object[] s : SCREENS) {
			Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
			assertEquals(screen.getSimpleName() + ": " + AdView.class.getName(), banners(screen, (Integer) s[1]));
		}
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanShowsTheDaumBannerAndAdMobWhenDaumFails() {
		for (Object[] s : SCREENS) {
			Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
			assertEquals(screen.getSimpleName() + ": " + net.daum.adam.a.b.class.getName() + " " + AdView.class.getName(),
					banners(screen, (Integer) s[1]));
		}
	}
}
