/*
 * Builds the launcher login screen through its whole lifecycle and checks that it stays open and
 * shows its two text fields and both image buttons.
 */
package com.talrador.hema;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.talrador.hemagrow.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

	@Test
	public void launcherOpensLoginScreenWithFieldsAndButtons() {
		LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().visible().get();
		// If setup had closed the screen, isFinishing would be true; the failure message names the
		// root check as the cause.
		assertFalse("closed by the root check", page.isFinishing());
		assertTrue(page.findViewById(R.id.edit_id) instanceof EditText);
		assertTrue(page.findViewById(R.id.edit_pw) instanceof EditText);
		View login = page.findViewById(R.id.btn_Login);
		View newUser = page.findViewById(R.id.btn_new_user);
		// Both buttons must be image views with a click listener attached, so the screen can be
		// used as soon as it is shown.
		assertTrue(login instanceof ImageView && login.hasOnClickListeners());
		assertTrue(newUser instanceof ImageView && newUser.hasOnClickListeners());
	}
}
