/*
 * Plays the game screen in Robolectric with the game surface shadowed by ShadowGameSurface. Each
 * test seeds a logged-in player and chosen values in PREFS_PRIVATE, then builds GamePage and finds
 * its MyGameView. It drives the view by taps, button clicks or direct calls, then checks prefs,
 * static game fields, screen texts and played sounds. Much of the state lives in static fields of
 * GamePage, MyGameView and DiePage, so host resets the death screen's flags and leaveScreen
 * destroys any surface a test created.
 */
package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.talrador.hemagrow.R;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game screen as a player plays it after log-in: feeding, chance item, care, death, level up, settings. */
@Config(shadows = ShadowGameSurface.class)
public class GamePageTest extends GameTest {

	/**
	 * One hour in milliseconds, used to date the water and temperature timestamps back.
	 */
	static final long HOUR = 3600000;
	SharedPreferences prefs;
	GamePage page;
	MyGameView view;
	ShadowGameSurface surface;

	@Before
	public void host() {
		// The host's media: MediaPlayer.create gets a playable track for the game's music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// A fresh process: the death screen's static item flags start false.
		DiePage.rescuedFlag = DiePage.itemUsedFlag = DiePage.extraItemFlag = false;
		// The game keeps its values as strings under PREFS_PRIVATE; tests both seed and read them
		// there.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_PRIVATE", 0);
	}

	@After
	public void leaveScreen() {
		if (surface != null) {
			surface.destroy();
		}
	}

	/** Stores what a log-in stores plus the given key/value pairs, then opens the game screen. */
	void start(String... pairs) {
		// pairs alternate key and value, so its length must be even or pairs[i + 1] runs past the
		// end. commit writes synchronously, so GamePage's onCreate sees the values.
		SharedPreferences.Editor editor = prefs.edit().putString("id", "alice");
		for (int i = 0; i < pairs.length; i += 2) {
			editor.putString(pairs[i], pairs[i + 1]);
		}
		editor.commit();
		page = Robolectric.buildActivity(GamePage.class).setup().get();
		// find walks the decor view tree depth first and returns the first MyGameView it meets.
		view = find(page.getWindow().getDecorView());
	}

	/** Opens the screen holding the unbeatable item, so the game loop's water roll cannot kill. */
	void play(String... pairs) {
		// itemC4 is stored with the current time as itemC4time before the screen opens, so the
		// game sees the item from its first frame.
		prefs.edit().putString("itemC4", "1").putString("itemC4time", "" + System.currentTimeMillis()).commit();
		start(pairs);
	}

	/** The window shows the game's surface: the music and the game loop start. */
	void showSurface() {
		// Shadow.extract returns the ShadowGameSurface attached to the view; create makes the
		// surface appear to the game.
		surface = Shadow.extract(view);
		surface.create();
	}

	static MyGameView find(View v) {
		if (v instanceof MyGameView) {
			return (MyGameView) v;
		}
		// Only ViewGroups are searched; any other view that is not a MyGameView makes the loop end
		// at once, and null is returned.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			MyGameView found = find(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Parks every food at the bottom of the sea, puts the chosen one (w by h) beside the seahorse,
	 * shows the surface, and taps the chosen one's centre.
	 */
	void feed(PlayerSettings food, int w, int h) {
		// Every level-one and level-two food is moved to half the screen width and 40 pixels above
		// the bottom, so the tap can land only on the chosen food.
		for (ArrayList list : new ArrayList[] {MyGameView.levelOneItems, MyGameView.levelTwoItems}) {
			for (Object other : list) {
				((PlayerSettings) other).setScale(MyGameView.screenWidth / 2);
				((PlayerSettings) other).setOffset(MyGameView.screenHeight - 40);
			}
		}
		// The tap point is 20 pixels right of and 5 below the screen centre. The food is placed so
		// that this point is its centre: with screenWidth 800 and w 100, x is 420 and the food's
		// left edge is 370.
		float x = MyGameView.screenWidth / 2 + 20;
		float y = MyGameView.screenHeight / 2 + 5;
		food.setScale(x - w / 2);
		food.setOffset(y - h / 2);
		showSurface();
		long t = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at x, y uses the current uptime as both its down time and event
		// time.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	String string(int id) {
		return page.getString(id);
	}

	@Test
	public void tappedFoodIsEatenForWeightProgressAndGold() throws Exception {
		play("chance", "" + System.currentTimeMillis());
		// The food's size matches what feed is told: an eighth of the screen width by a nineteenth
		// of its height. The tap being eaten is awaited through gold reaching 1.
		feed((PlayerSettings) MyGameView.levelOneItems.get(0), MyGameView.screenWidth / 8, MyGameView.screenHeight / 19);
		waitFor(() -> GamePage.gold == 1);
		// One level-one food adds 0.4 weight, 4 progress and 1 gold, each written back to prefs as
		// a string, along with a foodretime10 key.
		assertEquals("0.4", text(page, R.id.t_weight));
		assertEquals("1", text(page, R.id.t_gold));
		assertEquals(4, GamePage.progressBar.getProgress());
		assertEquals("0.4", prefs.getString("weight", null));
		assertEquals("4", prefs.getString("progress", null));
		assertEquals("1", prefs.getString("gold", null));
		assertTrue(prefs.contains("foodretime10"));
		assertTrue(shadowOf(GamePage.hemaMoveSound).wasResourcePlayed(R.raw.sound_hemamove));
		assertTrue(shadowOf(GamePage.getCoinSound).wasResourcePlayed(R.raw.sound_getcoin));
	}

	@Test
	public void chanceItemSpeedsUpTheFoodsReturnForAnHour() throws Exception {
		play();
		long before = System.currentTimeMillis();
		// The chance item is sized a ninth of the width by an eleventh of the height.
		feed((PlayerSettings) MyGameView.chanceItems.get(0), MyGameView.screenWidth / 9, MyGameView.screenHeight / 11);
		waitFor(() -> prefs.contains("chance"));
		// chance holds the time the item was eaten, so it must lie between the time taken before
		// feeding and now.
		long eaten = Long.parseLong(prefs.getString("chance", null));
		assertTrue(eaten >= before && eaten <= System.currentTimeMillis());
		// During the boost the level-one food returns after 1 and the level-ten food after 5. The
		// eaten item is disabled.
		assertEquals(1, view.lifeTimeLevel1);
		assertEquals(5, view.lifeTimeLevel10);
		assertFalse(((PlayerSettings) MyGameView.chanceItems.get(0)).isEnabled());
		assertTrue(shadowOf(GamePage.getCoinSound).wasResourcePlayed(R.raw.sound_getcoin));
	}

	@Test
	public void boughtFoodUpgradeOutlastsTheChanceBoost() throws Exception {
		play("itemC2", "1");
		// The bought upgrade itemC2 sets the level-ten return time to 30 before any boost.
		assertEquals(30, view.lifeTimeLevel10);
		feed((PlayerSettings) MyGameView.chanceItems.get(0), MyGameView.screenWidth / 9, MyGameView.screenHeight / 11);
		waitFor(() -> view.lifeTimeLevel10 == 5);
		// the boost's 15 seconds are over
		prefs.edit().putString("chance", "" + (System.currentTimeMillis() - 20000)).commit();
		// Once the stored eat time is 20 seconds old the view drops the boost. Level ten goes back
		// to the upgrade's 30, and level one stays 1.
		waitFor(() -> view.lifeTimeLevel10 != 5);
		assertEquals(1, view.lifeTimeLevel1);
		assertEquals(30, view.lifeTimeLevel10);
	}

	@Test
	public void waterAndTemperatureFallWithTimeAndTheControlScreenRestoresThem() throws Exception {
		long now = System.currentTimeMillis();
		// Water is 5, stamped 5 hours ago, and temperature is 3, stamped 3 hours ago. On opening,
		// water is found at 3, temperature one step off 3 (either 2 or 4), and watertime is
		// restamped to now or later.
		play("water", "5", "watertime", "" + (now - 5 * HOUR), "temp", "3", "temptime", "" + (now - 3 * HOUR),
				"item1", "2", "item2", "1");
		assertEquals(3, GamePage.waterCount);
		assertEquals(string(R.string.water3), text(page, R.id.t_water));
		assertEquals(1, Math.abs(GamePage.temp - 3));
		assertEquals(string(GamePage.temp == 2 ? R.string.temp2 : R.string.temp4), text(page, R.id.t_temp));
		assertTrue(Long.parseLong(prefs.getString("watertime", "0")) >= now);
		showSurface();
		// The control screen is built from the intent GamePage started. One water use and one
		// temperature use each spend one item: item1 goes from 2 to 1 and item2 from 1 to 0.
		page.findViewById(R.id.btn_control).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		Control_T_W control = Robolectric.buildActivity(Control_T_W.class, intent).setup().get();
		control.findViewById(R.id.btn_water).performClick();
		control.findViewById(R.id.btn_temp).performClick();
		assertEquals("1", text(control, R.id.t_water_count));
		assertEquals("0", text(control, R.id.t_temp_count));
		assertEquals("1", prefs.getString("item1", null));
		assertEquals("0", prefs.getString("item2", null));
		// The game screen's texts change to water2 and temp3 later, so they are awaited rather
		// than read at once.
		waitFor(() -> text(page, R.id.t_water).equals(string(R.string.water2))
				&& text(page, R.id.t_temp).equals(string(R.string.temp3)));
	}

	@Test
	public void reachingTheWeightThresholdRaisesTheGradeAndUnlocksItsEntry() throws Exception {
		// Weight 9.8 plus one food's 0.4 passes the first grade's threshold, so a level-up screen
		// is started. The grade becomes 꼬마해마 and progress restarts at 1.
		play("weight", "9.8", "chance", "" + System.currentTimeMillis());
		feed((PlayerSettings) MyGameView.levelOneItems.get(0), MyGameView.screenWidth / 8, MyGameView.screenHeight / 19);
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals("꼬마해마", prefs.getString("grade", null));
		assertEquals("1", prefs.getString("progress", null));
		// The level-up screen covers the game screen.
		surface.destroy();
		surface = null;
		LevelUpPage levelUp = Robolectric.buildActivity(LevelUpPage.class, shadowOf(page).getNextStartedActivity())
				.setup().get();
		// step passing 4 and inProgress turning false mark the level-up animation as finished
		// before its text and image are checked.
		waitFor(() -> levelUp.step > 4);
		waitFor(() -> !levelUp.inProgress);
		assertEquals(string(R.string.grade2), text(page, R.id.t_grade));
		assertEquals(string(R.string.levelupgrade2), text(levelUp, R.id.t_levelup));
		ImageView image = levelUp.findViewById(R.id.img_uping);
		assertEquals(R.drawable.dogam_hema_22, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertTrue(shadowOf(GamePage.upHema123Sound).wasResourcePlayed(R.raw.sound_uphema123));
		assertEquals("1", prefs.getString("gradesave2", null));
		levelUp.findViewById(R.id.btn_lvup).performClick();
		assertTrue(levelUp.isFinishing());
	}

	@Test
	public void frozenSeahorseDiesAndTheRevivalItemBringsItBack() throws Exception {
		// Temperature 0 on opening sends the game straight to DiePage. itemC3, the revival item,
		// is offered through ItemUse once the animation ends.
		start("temp", "0", "weight", "12.5", "grade", "꼬마해마", "itemC3", "1");
		Intent dying = shadowOf(page).getNextStartedActivity();
		assertEquals(DiePage.class.getName(), dying.getComponent().getClassName());
		DiePage die = Robolectric.buildActivity(DiePage.class, dying).setup().get();
		waitFor(() -> die.stepCounter > 4);
		assertTrue(text(die, R.id.t_die).endsWith(string(R.string.die25)));
		waitFor(() -> !die.animating);
		Intent offer = shadowOf(die).getNextStartedActivity();
		ItemUse itemUse = Robolectric.buildActivity(ItemUse.class, offer).setup().get();
		assertEquals(string(R.string.itemuse9), text(itemUse, R.id.t_itemuse));
		itemUse.findViewById(R.id.btn_use_ok).performClick();
		assertEquals("0", prefs.getString("itemC3", null));
		// ItemUse's OK spends itemC3, and its result reaches the death page as RESULT_CANCELED.
		// The page then shows the revival, grade and weight are kept, and no die2 count is stored.
		shadowOf(die).receiveResult(offer, Activity.RESULT_CANCELED, null);
		assertEquals(string(R.string.dierevival), text(die, R.id.t_die));
		assertEquals("꼬마해마", GamePage.grade);
		assertEquals("12.5", prefs.getString("weight", null));
		assertFalse(prefs.contains("die2"));
		die.findViewById(R.id.btn_die).performClick();
		assertTrue(die.isFinishing());
	}

	@Test
	public void poisonedBiteWithoutRevivalCountsTheDeathAndStartsOver() {
		start("temp", "2", "weight", "45.5", "grade", "떠돌이해마", "item3", "1", "die4", "1");
		// A level-3 food killed it (rollDeath's page flag); its scene ends offering item3.
		GamePage.pageFlag = 3;
		DiePage die = Robolectric.buildActivity(DiePage.class).setup().get();
		// The item type and the offer intent are set up by hand, as the death scene would.
		// startActivityForResult with request 1 lets receiveResult match the offer.
		DiePage.revivalItemType = 3;
		Intent offer = new Intent(die, ItemUse.class).putExtra("war", "die").putExtra("revival", "die_revival_no");
		die.startActivityForResult(offer, 1);
		ItemUse itemUse = Robolectric.buildActivity(ItemUse.class, offer).setup().get();
		itemUse.findViewById(R.id.btn_use_no).performClick();
		// Declining counts the death: die4 goes from 1 to 2 and item3 is kept. The seahorse
		// restarts at 아기해마 with weight 0.1, progress 0 and temperature 3, shown on the game screen
		// too.
		shadowOf(die).receiveResult(offer, Activity.RESULT_CANCELED, null);
		assertEquals(string(R.string.die4complete), text(die, R.id.t_die));
		assertEquals("2", prefs.getString("die4", null));
		assertEquals("1", prefs.getString("item3", null));
		assertEquals("아기해마", prefs.getString("grade", null));
		assertEquals("0.1", prefs.getString("weight", null));
		assertEquals("0", prefs.getString("progress", null));
		assertEquals(3, GamePage.temp);
		assertEquals("0.1", text(page, R.id.t_weight));
		assertEquals(string(R.string.grade1), text(page, R.id.t_grade));
	}

	@Test
	public void unbeatableItemBlocksEveryDeath() {
		start("temp", "0", "grade", "전설의 해마왕", "itemC4", "1", "itemC4time", "" + System.currentTimeMillis());
		// With itemC4 active, temperature 0 starts no death screen.
		assertNull(shadowOf(page).getNextStartedActivity());
		// Kind 10 with count 2 is set on the first level-ten food. canEat is set before every
		// roll, and all 1000 calls of rollDeath(0) must return false.
		MyGameView.selectedKind = 10;
		((PlayerSettings) MyGameView.levelTenItems.get(0)).setCount(2);
		for (int i = 0; i < 1000; i++) {
			MyGameView.canEat = true;
			assertFalse(view.rollDeath(0));
		}
	}

	@Test
	public void eachGradeRisesAtItsThresholdKeepingTheRemainder() {
		start();
		// Nine grades and eight thresholds: threshold g leads from grades[g] to grades[g + 1].
		String[] grades = {"아기해마", "꼬마해마", "떠돌이해마", "해적해마", "해마병사", "해마장군", "해마왕자", "해마왕", "전설의 해마왕"};
		int[] thresholds = {100, 200, 700, 2000, 7000, 40000, 50000, 100000};
		for (int g = 0; g < thresholds.length; g++) {
			prefs.edit().putString("grade", grades[g]).commit();
			// One below the threshold keeps the grade. Seven past it raises the grade and starts
			// LevelUpPage, leaving progress at 7 out of the next threshold. For example, 107 from
			// 아기해마 gives 꼬마해마 with 7 out of 200.
			view.checkLevelUp(thresholds[g] - 1);
			assertEquals(grades[g], prefs.getString("grade", null));
			view.checkLevelUp(thresholds[g] + 7);
			assertEquals(grades[g + 1], prefs.getString("grade", null));
			assertEquals(LevelUpPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
			// The last rise, to 전설의 해마왕, has no next threshold, so its progress and maximum are
			// not checked.
			if (g < 7) {
				assertEquals("7", prefs.getString("progress", null));
				assertEquals(7, GamePage.progressValue);
				assertEquals(thresholds[g + 1], GamePage.progressBar.getMax());
			}
		}
		assertEquals(0.1f, GamePage.weight, 0.001f);
	}

	@Test
	public void settingsTurnMusicAndSoundEffectsOffAndKeepThemOff() throws Exception {
		play();
		showSurface();
		page.findViewById(R.id.img_setting).performClick();
		Setting setting = Robolectric.buildActivity(Setting.class, shadowOf(page).getNextStartedActivity()).setup().get();
		RadioButton musicOn = setting.findViewById(R.id.radio_backOn);
		// Music starts on. The two off buttons mute the running MediaPlayer to volume 0 and store
		// 2 for both backsound and sesound.
		assertTrue(musicOn.isChecked());
		setting.findViewById(R.id.radio_backOff).performClick();
		setting.findViewById(R.id.radio_SeOff).performClick();
		assertFalse(musicOn.isChecked());
		assertEquals(0f, shadowOf(GamePage.mediaPlayer).getLeftVolume(), 0f);
		assertEquals("2", prefs.getString("backsound", null));
		assertEquals("2", prefs.getString("sesound", null));
		// The next time the game's surface appears the music starts muted; a tap moves the seahorse silently.
		surface.destroy();
		surface.create();
		assertEquals(0f, shadowOf(GamePage.mediaPlayer).getLeftVolume(), 0f);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		waitFor(() -> shadowOf(GamePage.hemaMoveSound).wasResourcePlayed(R.raw.sound_hemamove));
		// The move sound still plays on the tap, but at left volume 0.
		assertEquals(0f, shadowOf(GamePage.hemaMoveSound).getResourcePlaybacks(R.raw.sound_hemamove).get(0).leftVolume, 0f);
	}
}
