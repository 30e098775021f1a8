/*
 * Logs in on a background thread. It posts the stored id and page.md5 of the stored pw to a
 * language-specific endpoint, joins the reply, splits it on '#' into page.menuLabels, then posts
 * LoginResultTask to page.handler so the gold label is updated on that handler's thread. Any
 * exception is printed and swallowed; in that case menuLabels keeps its old value and nothing is
 * posted.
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

class LoginThread extends Thread {
	final GamePage page;

		LoginThread(GamePage page) {
		super();
		this.page = page;
		}
		
		public void run(){
			try{
				HttpURLConnection connection;
				// languageCode 1 selects hema_login.php; every other value uses
				// hema_login_notk.php.
				if(GamePage.languageCode==1){
					connection=(HttpURLConnection) new URL("https://server.example/hema/"+
							"hema_login.php").openConnection();
				}else{
					connection=(HttpURLConnection) new URL("https://server.example/hema/"+
										"hema_login_notk.php").openConnection();
				}
		        connection.setDefaultUseCaches(false);
				connection.setDoInput(true); // php에서 입력 읽신 수 있게 설정
				connection.setDoOutput(true); // php에서 출력을 보낼 수 있게 설정
				connection.setRequestMethod("POST");
				try{
				
				// The body is mId=<id>&mPw=<page.md5(pw)>, with both values URL-encoded as UTF-8.
				StringBuffer buffer=new StringBuffer();
				// php에 넘겨줄 데이터
				buffer.append("mId").append("=").
				append(URLEncoder.encode(GamePage.prefs.getValue("id", ""), "utf-8")).append("&")
				.append("mPw").append("=").
				append(URLEncoder.encode(page.md5(GamePage.prefs.getValue("pw", "")), "utf-8"));
				
				// php에 정보 출력하는 통로
				OutputStreamWriter outstream= new OutputStreamWriter(connection.getOutputStream(), "utf-8");
				PrintWriter writer=new PrintWriter(outstream);
				writer.write(buffer.toString());
				writer.flush();	
				writer.close();
				
				// php에서 인스턴스를 읽어오는 부분	
				InputStreamReader tmp=new InputStreamReader(connection.getInputStream(), "utf-8");
				BufferedReader reader= new BufferedReader(tmp);
				StringBuilder builder = new StringBuilder();
				
				String str;
				// readLine drops line breaks, so a two-line reply "a#b" and "c" is joined as
				// "a#bc" before the split.
				while((str=reader.readLine())!=null){
					builder.append(str);
				}
				reader.close();
				
				// split drops trailing empty fields, so "x#y##" gives two labels.
				page.menuLabels = builder.toString().split("#");
				
				for(int i = 0; i < page.menuLabels.length; i++){
					System.out.println(page.menuLabels[i]);
				}
				
				
				Log.i("result", builder.toString()+"   ");
				
				// menuLabels is assigned before this post, so the task reads this reply.
				page.handler.post(new LoginResultTask(LoginThread.this));
				}finally{
					connection.disconnect();
				}
				
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	
		
	}
