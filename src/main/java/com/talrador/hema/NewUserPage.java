/*
 * Runs sign-up: three text fields share one input filter, and confirm/cancel image buttons are
 * handled by their own listeners. validateAndSubmit stops with a toast when the ID is empty;
 * otherwise it starts IdCheckThread. register copies the ID, password, saved grade and starting
 * weight into fields and starts NewUserRegisterThread with this activity. md5 turns a string into
 * a lowercase hex digest. Button images follow LoginPage.languageCode rather than GamePage's.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.talrador.hemagrow.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NewUserPage extends Activity{
	PrefsHelper settings;
	EditText idEditText;
	EditText passwordEditText;
	EditText passwordConfirmEditText;
	ImageView okButton;
	ImageView cancelButton;
	String userId;
	String password;
	String grade;
	String weight;
	LoadingDialog loadingDialog;
	String[] userList;
	String totalUrl = "ema/hema_total.php";
	String totalNotkUrl = "hema/hema_total_notk.php";
	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper; Runnables posted to it from worker threads run on the UI thread.
	 */
	Handler handler = new Handler();
	
	/**
	 * This single filter instance is attached to all three text fields.
	 */
	protected InputFilter inputFilter = new NewUserIdFilter(this);

	//문자열의 MD5 해시값을 16진수 문자열로 구함
	public String md5(String input)
	{
		// Returns null only when no MD5 provider exists. A null input throws at getBytes. getBytes
		// uses the platform default charset, so non-ASCII text can hash differently on different
		// devices.
		String result = null;

		try 
		{
			MessageDigest md = MessageDigest.getInstance("MD5");

			md.update(input.getBytes());

			byte[] digest = md.digest();

			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < digest.length; i++)
			{
				// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, so
				// every byte gives exactly two digits. For example, 0x0F gives 271, "10f", then
				// "0f"; byte -1 gives 255 + 256 = 511, "1ff", then "ff". The 16-byte digest
				// becomes 32 characters.
				sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
			}

			result = sb.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} 

		return result;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newuserpage);

		settings = new PrefsHelper(getApplicationContext());

		initViews();
	}

	void initViews() {
		idEditText = (EditText) findViewById(R.id.edit_id_new);
		idEditText.setFilters(new InputFilter[]{ inputFilter });
		passwordEditText = (EditText) findViewById(R.id.edit_pw_new);
		passwordEditText.setFilters(new InputFilter[]{ inputFilter });

		passwordConfirmEditText = (EditText) findViewById(R.id.edit_pw_re);
		passwordConfirmEditText.setFilters(new InputFilter[]{ inputFilter });

		okButton = (ImageView) findViewById(R.id.btn_new_ok);
		okButton.setOnClickListener(new NewUserSubmitListener(this));

		cancelButton = (ImageView) findViewById(R.id.btn_new_cancel);
		cancelButton.setOnClickListener(new NewUserCancelListener(this));



		// Code 1 keeps the images set by the layout.
		if(LoginPage.languageCode==1) //한국어
		{

		}
		else if(LoginPage.languageCode==2) //일본어
		{
			okButton.setImageResource(R.drawable.btn_confirm_ja);
			cancelButton.setImageResource(R.drawable.btn_cancel_ja);
		}
		else //영어
		{
			okButton.setImageResource(R.drawable.btn_confirm_en);
			cancelButton.setImageResource(R.drawable.btn_cancel_en);
		}




	}

	public void register() {

		this.userId = idEditText.getText().toString();
		this.password = passwordEditText.getText().toString();
		// Each new account takes the saved grade, or "아기해마" if none is saved, and starts at weight
		// "0.1".
		grade = settings.getString("grade","아기해마");
		weight = "0.1";

		System.out.println("서버등록~~~");
		System.out.println("서버등록~~~");
			// All four fields are assigned before start(), and Thread.start guarantees the new
			// thread sees those writes.
			new NewUserRegisterThread(this).start();
	}

	void validateAndSubmit() {
		// Only an exactly empty string is rejected here; an ID of spaces is not empty and goes on
		// to the check thread.
		if (idEditText.getText().toString().equals("")) {
			Toast.makeText(this, getResources().getString(R.string.inputid),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// 아이디 체크 스레드 실행!
		new IdCheckThread(this).start();
	}

	@Override
	public void onBackPressed() {
		
		finish();
		
		// The message is queued and handled after this method returns, once finish() has been
		// requested.
		Handler handler = new NewUserMessageHandler(this);
		handler.sendMessage(handler.obtainMessage());
		

		return;

	}
	
}
