/*
 * Runs the login request off the UI thread by POSTing the trimmed id and the trimmed password,
 * passed through page.md5, as form fields to a login script chosen by LoginPage.languageCode. The
 * whole reply body is split on '#' into page.userData. LoginResultRunnable is then posted to the
 * page's handler so the reply is acted on there. Any exception, including a network failure, is
 * only printed; in that case no runnable is posted and the page gets no result.
 */
package com.talrador.hema;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class LoginRequestThread extends Thread {
	final LoginPage page;
	LoginRequestThread(LoginPage p) {
		page = p;
	}

	@Override
	public void run() {
		try {
			// URL설정
			URL url = null;
			// languageCode 1 selects one login script; every other value selects the other.
			if(LoginPage.languageCode == 1) {
                url = new URL("https://game-server.example/hema/hema_login.php");
            } else {
                url = new URL("https://game-server.example/hema/hema_login_notk.php");
            }
			HttpURLConnection http = (HttpURLConnection) url
					.openConnection();

			// 전송모드 설정 - 기본적인 설정들
			http.setDefaultUseCaches(false);
			http.setDoInput(true);
			http.setDoOutput(true);
			http.setRequestMethod("POST");

			// 서버에게 웹에서 <Form>으로 값이 넘어온 것과 같은 방식으로 처리하라는 걸 알려준다
			StringBuffer buffer = new StringBuffer();
			// Body format is mId=<id>&mPw=<md5 result>, each value URL-encoded in UTF-8; for
			// example, id "player1" becomes mId=player1.
			buffer.append("mId").append("=").append(URLEncoder.encode(page.idField.getText().toString().trim(), "utf-8")).append("&").append("mPw").append("=").append(URLEncoder.encode(page.md5(page.pwField.getText().toString().trim()), "utf-8"));

			OutputStreamWriter outStream = new OutputStreamWriter(http.getOutputStream(), "utf-8");
			PrintWriter writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			writer.flush();
			writer.close();

			// 여기까지 서버에 요청을 보내는 부분

			// 저기서부터 데이터를 받아오는 부분
			InputStreamReader tmp = new InputStreamReader(http.getInputStream(), "utf-8");
			BufferedReader reader = new BufferedReader(tmp);
			StringBuilder builder = new StringBuilder();
			String str;
			// readLine drops line breaks, so a multi-line reply is joined with no separator before
			// the split.
			while ((str = reader.readLine()) != null) {
				builder.append(str);
			}
			reader.close();
			http.disconnect();

			// Example: the reply "yes#a#b" gives userData ["yes","a","b"], and LoginResultRunnable
			// checks element 0.
			page.userData = builder.toString().split("#");
			for(int i = 0; i < page.userData.length; i++) {
				System.out.println(page.userData[i]);
			}
			// 텍스트로 출력해주는 부분

			Log.i("result", builder.toString() + "   ");

			// userData is written above on this worker thread and read by the runnable, so the
			// post has to come after the split.
			page.handler.post(new LoginResultRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
