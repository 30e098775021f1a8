/*
 * Click handler for the settings screen's privacy button: it starts a view intent for the fixed
 * privacy-policy page through the Setting activity it holds.
 */
package com.talrador.hema;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyClickListener implements View.OnClickListener{
		
		final Setting setting;
	
		PrivacyClickListener(Setting setting) {
				this.setting = setting;
		}

		public void onClick(View v){
			
			Intent i= new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/hema/privacy.html"));
			setting.startActivity(i);
			
		}

}
