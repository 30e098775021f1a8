/*
 * Walks the encyclopedia from the game screen's dogam button, opening each section through
 * Screens.opened. It checks that entries within the stored grade open their detail pages, while an
 * entry beyond it opens NeedLevelUp. All three sections hang off the same DoGamPage, and each
 * detail page is checked by its text or its image resource.
 */
package com.talrador.hema;

import static com.talrador.hema.Screens.opened;
import static com.talrador.hema.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;
import com.talrador.hemagrow.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The encyclopedia (GamePage's dogam button): seahorses, foods and deaths, and their entries. */
public class DoGamTest extends GameTest {

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void encyclopediaOpensReachedEntriesAndLocksTheRest() {
		prefs("grade", "꼬마해마", "gradesave2", "1"); // the seahorse has reached the second grade
		GamePage game = Robolectric.buildActivity(GamePage.class).setup().visible().get();
		game.findViewById(R.id.btn_dogam).performClick();
		DoGamPage dogam = opened(game, DoGamPage.class);

		dogam.findViewById(R.id.dogam_hema).performClick();
		DoGamHema hema = opened(dogam, DoGamHema.class);
		// Seahorse entry 2 is reached under the stored grade, so it opens its detail with the
		// dogamhema2name name. Entry 3 is beyond the grade and opens NeedLevelUp instead.
		hema.findViewById(R.id.img_dogam_h2).performClick();
		DoGamHemaDetail hemaDetail = opened(hema, DoGamHemaDetail.class);
		assertEquals(hema.getString(R.string.dogamhema2name), text(hemaDetail, R.id.t_hema_name));
		hema.findViewById(R.id.img_dogam_h3).performClick();
		opened(hema, NeedLevelUp.class);

		dogam.findViewById(R.id.dogam_food).performClick();
		DoGamfood food = opened(dogam, DoGamfood.class);
		// Food entry 3 opens at this grade. Its image is checked by the resource it was created
		// from, dogam_food_32. Food entry 4 is locked.
		food.findViewById(R.id.img_dogam_f3).performClick();
		DoGamFoodDetail foodDetail = opened(food, DoGamFoodDetail.class);
		ImageView foodImage = foodDetail.findViewById(R.id.img_food_detail);
		assertEquals(R.drawable.dogam_food_32, shadowOf(foodImage.getDrawable()).getCreatedFromResId());
		food.findViewById(R.id.img_dogam_f4).performClick();
		opened(food, NeedLevelUp.class);

		dogam.findViewById(R.id.dogam_die).performClick();
		DoGamDie die = opened(dogam, DoGamDie.class);
		// Death entry 5 opens its detail with the die5complete text. The detail's button finishes
		// the detail page.
		die.findViewById(R.id.img_dogam_d5).performClick();
		DoGamDieDetail dieDetail = opened(die, DoGamDieDetail.class);
		assertEquals(die.getString(R.string.die5complete), text(dieDetail, R.id.t_die_detail));
		dieDetail.findViewById(R.id.btn_d_detail).performClick();
		assertTrue(dieDetail.isFinishing());
	}
}
