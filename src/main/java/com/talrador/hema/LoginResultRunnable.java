/*
 * Acts on the login reply in page.userData. When the first field is "yes", it saves user data and
 * opens StoryPage if the "story" preference is still "0", or GamePage otherwise, closing the login
 * page in both cases. Any other first field shows the login_fault toast.
 */
package com.talrador.hema;

import android.content.Intent;
import android.widget.Toast;

import com.talrador.hemagrow.R;

class LoginResultRunnable implements Runnable {
	final LoginRequestThread task;
	LoginResultRunnable(LoginRequestThread t) { task = t; }

	@Override
	public void run() {
		if(task.page.userData[0].equals("yes"))
		{
			if(task.page.prefs.getString("story", "0").equals("0"))
			{
				task.page.saveUserData();
				Intent i = new Intent(task.page, StoryPage.class);
				task.page.startActivity(i);
				task.page.finish();

				// After the first StoryPage launch, the password and the story marker "999" are
				// saved and committed, so later logins go straight to GamePage.
				task.page.prefs.putString("pw", task.page.pwField.getText().toString().trim());
				task.page.prefs.putString("story", "999");
				task.page.prefs.commit();
			}
			else
			{
				task.page.saveUserData();
				Intent i = new Intent(task.page, GamePage.class);
				task.page.startActivity(i);
				task.page.finish();
			}
		}
		else
		{
			Toast.makeText(task.page.getApplicationContext(), task.page.getResources().getString(R.string.login_fault), Toast.LENGTH_SHORT).show();
		}
	}
}
