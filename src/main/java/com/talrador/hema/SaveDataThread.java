/*
 * Uploads the player's saved state on a background thread. It builds a form body from
 * GamePage.prefs, GamePage.gold and GamePage.deviceId, POSTs it to a URL chosen by
 * GamePage.languageCode, and stores the reply, split on '&', in page.tipLabels. Exceptions are
 * printed and swallowed, and the connection is closed whenever one was opened.
 */
package com.talrador.hema;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class SaveDataThread extends Thread {
	final GamePage page;
		SaveDataThread(GamePage page){
			super();
			this.page = page;
		}
		
		public void run(){
			// Starts as null so the finally block can tell whether openConnection ever succeeded.
			HttpURLConnection connection=null;
			try{
				// languageCode 1 appends page.saveUrl to the host; any other value appends
				// page.saveNotkUrl after the extra "he" path prefix.
				if(GamePage.languageCode==1){
					connection=(HttpURLConnection) new URL("https://server.example/"+page.saveUrl).openConnection();
				}else{
					connection=(HttpURLConnection) new URL("https://server.example/he"+page.saveNotkUrl).openConnection();
				}				

				connection.setDefaultUseCaches(false);
				connection.setDoInput(true); // php에서 입력 읽신 수 있게 설정
				connection.setDoOutput(true); // php에서 출력을 보낼 수 있게 설정
				connection.setRequestMethod("POST");
				
				// Only mId, mGrade and mStrStr pass through URLEncoder; weight, gold, item counts
				// and deviceId are sent as stored, so they must not contain '&' or '='. Absent
				// prefs keys go out as empty values, such as mItem1=&, and a missing grade
				// defaults to the same string GradeLoginCallback uses.
				StringBuffer buffer=new StringBuffer();
				// php에 넘겨줄 데이터
				buffer.append("mId").append("=").
									append(URLEncoder.encode(GamePage.prefs.getValue("id", ""), "utf-8")).append("&")
				.append("mGrade").append("=").
				append(URLEncoder.encode(GamePage.prefs.getValue("grade", "아기해마"), "utf-8")).append("&")
				.append("mWeight").append("=").
				append(GamePage.prefs.getValue("weight", "")).append("&")
				.append("mGold").append("=").
				append(GamePage.gold+"").append("&")
				.append("mItem1").append("=").
				append(GamePage.prefs.getValue("item1", "")).append("&")
				.append("mItem2").append("=").
				append(GamePage.prefs.getValue("item2", "")).append("&")
				.append("mItem3").append("=").
				append(GamePage.prefs.getValue("item3", "")).append("&")
				.append("mItem4").append("=").
				append(GamePage.prefs.getValue("item4", "")).append("&")
				.append("mItem5").append("=").
				append(GamePage.prefs.getValue("item5", "")).append("&")
				.append("mItem6").append("=").
				append(GamePage.prefs.getValue("item6", "")).append("&")
				.append("mItem7").append("=").
				append(GamePage.prefs.getValue("item7", "")).append("&")
				.append("mItem8").append("=").
				append(GamePage.prefs.getValue("item8", "")).append("&")
				.append("mItem9").append("=").
				append(GamePage.prefs.getValue("item9", "")).append("&")
				.append("mItem10").append("=").
				append(GamePage.prefs.getValue("item10", "")).append("&")
				
				.append("mItemC1").append("=").
				append(GamePage.prefs.getValue("itemC1", "")).append("&")
				.append("mItemC2").append("=").
				append(GamePage.prefs.getValue("itemC2", "")).append("&")
				.append("mItemC3").append("=").
				append(GamePage.prefs.getValue("itemC3", "")).append("&")
				.append("mItemC4").append("=").
				append(GamePage.prefs.getValue("itemC4", "")).append("&")
				//기기정보
				.append("mDeviceid").append("=").
				append(GamePage.deviceId).append("&")
				
				.append("mStrStr").append("=").append(URLEncoder.encode("YOUR_SERVER_SECRET", "utf-8"));				
				
				// php에 정보 출력하는 통로
				OutputStreamWriter outstream= new OutputStreamWriter(connection.getOutputStream(), "utf-8");
				// The body must be fully written and closed before getInputStream reads the reply.
				PrintWriter writer=new PrintWriter(outstream);
				writer.write(buffer.toString());
				writer.flush();	
				writer.close();
				
				// php에서 인스턴스를 읽어오는 부분	
				InputStreamReader tmp=new InputStreamReader(connection.getInputStream(), "utf-8");
				BufferedReader reader= new BufferedReader(tmp);
				StringBuilder builder = new StringBuilder();
				
				String str;
				while((str=reader.readLine())!=null){
					builder.append(str);
				}
				reader.close();
				// Lines are joined without breaks before the split, so a one-line reply "a&b"
				// gives two tip labels. tipLabels stays unchanged if any earlier step throws.
				page.tipLabels = builder.toString().split("&");
				
				
				
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if(connection!=null){
					connection.disconnect();
				}
			}
		}
	
		
	}
