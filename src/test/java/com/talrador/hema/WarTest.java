package com.talrador.hema;

import static com.talrador.hema.Screens.opened;
import static com.talrador.hema.Screens.pref;
import static com.talrador.hema.Screens.prefs;
import static com.talrador.hema.Screens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.talrador.hemagrow.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** War (GamePage's war button): enemies by grade, the cooldown, a battle won and lost. */
public class WarTest extends GameTest {

	static WarPage openWar() {
		GamePage game = Robolectric.buildActivity(GamePage.class).setup().visible().get();
		game.findViewById(R.id.btn_war).performClick();
		return opened(game, WarPage.class);
	}

	/** Fights enemy 1 and loses: the roll (1..100) never beats a chance of 0; the animation is skipped. */
	static WarPage2 loseToEnemyOne(WarPage war) throws Exception {
		war.findViewById(R.id.img_war1).performClick();
		WarPage2 battle = opened(war, WarPage2.class);
		battle.winChance1 = 0;
		battle.textStep = 1201;
		battle.findViewById(R.id.btn_warstart).performClick();
		waitFor(() -> !battle.running);
		return battle;
	}

	@Test
	@Config(qualifiers = "de") // a language that writes decimals with a comma; the weight is saved as text
	public void wonBattleGivesWeightAndGrowthAndLevelsUp() throws Exception {
		prefs("grade", "꼬마해마", "weight", "29.0");
		WarPage war = openWar();
		war.findViewById(R.id.img_war1).performClick();
		WarPage2 battle = opened(war, WarPage2.class);
		TextView text = battle.findViewById(R.id.t_war);
		assertTrue(text.getText().toString().endsWith(" 80%"));
		battle.winChance1 = 100; // the roll (1..100) always wins
		battle.findViewById(R.id.btn_warstart).performClick();
		waitFor(() -> battle.textStep > 600); // the six texts, then the growing picture
		waitFor(() -> !battle.running);
		assertEquals(battle.getString(R.string.war2win1), text.getText().toString());
		assertEquals("39.0", GamePage.weightText.getText().toString());
		assertEquals("39.0", pref("weight"));
		// 190 + 100 passes the next grade's 200: the seahorse grows up with 90 left over
		assertEquals("떠돌이해마", pref("grade"));
		assertEquals("90", pref("progress"));
		assertEquals(LevelUpPage.class.getName(), shadowOf(battle).getNextStartedActivity().getComponent().getClassName());

		battle.findViewById(R.id.btn_warconfirm).performClick();
		assertTrue(battle.isFinishing());
		assertNotNull(pref("wartime")); // the cooldown starts
		returnResult(war, battle);
		assertTrue(war.isFinishing());
		assertEquals("떠돌이해마", GamePage.grade);
	}

	@Test
	public void lostBattleUsesRevivalPotionElseSeahorseStartsOver() throws Exception {
		prefs("grade", "꼬마해마", "weight", "29.0", "itemC3", "1");
		WarPage war = openWar();
		WarPage2 battle = loseToEnemyOne(war);
		ItemUse use = opened(battle, ItemUse.class);
		use.findViewById(R.id.btn_use_ok).performClick();
		returnResult(battle, use);
		assertEquals("0", pref("itemC3"));
		assertEquals("29.0", pref("weight"));
		assertEquals("꼬마해마", pref("grade"));

		// a potion held but not used this time: the seahorse dies
		prefs("itemC3", "1");
		battle = loseToEnemyOne(war);
		use = opened(battle, ItemUse.class);
		use.findViewById(R.id.btn_use_no).performClick();
		returnResult(battle, use);
		assertEquals("1", pref("itemC3"));
		assertEquals("0.1", pref("weight"));
		assertEquals("아기해마", pref("grade"));
		assertEquals(battle.getString(R.string.war2lose), ((TextView) battle.findViewById(R.id.t_war)).getText().toString());
	}

	@Test
	public void enemiesOpenByGradeAndWarWaitsTenMinutes() throws Exception {
		// the last battle ended nine minutes ago (the app reads the real clock)
		prefs("grade", "꼬마해마", "wartime", "" + (System.currentTimeMillis() - 9 * 60000));
		WarPage.gradeState = 1; // as that battle's confirm button left it
		WarPage war = openWar();
		war.findViewById(R.id.img_war2).performClick();
		opened(war, NeedLevelUp.class);
		war.findViewById(R.id.img_war1).performClick();
		assertNull(shadowOf(war).getNextStartedActivity());
		assertEquals(war.getString(R.string.wartoast), ShadowToast.getTextOfLatestToast());

		prefs("wartime", "" + (System.currentTimeMillis() - 10 * 60000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(war.getString(R.string.warready), war.timeText.getText().toString());
		war.findViewById(R.id.img_war1).performClick();
		WarPage2 battle = opened(war, WarPage2.class);
		battle.findViewById(R.id.btn_warcancel).performClick(); // back to the enemies
		returnResult(war, battle);
		assertFalse(war.isFinishing());
	}
}
