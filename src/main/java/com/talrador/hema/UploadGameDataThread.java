/*
 * Background upload of the player's saved state: it builds one form-encoded POST body from
 * MyGameView.prefs plus GamePage's gold and device id, sends it to a language-dependent server
 * URL, and stores the &-split reply in view.labels. It dismisses no dialog and posts to no
 * handler, so view.labels is the only result written.
 */
package com.talrador.hema;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class UploadGameDataThread extends Thread {
    final MyGameView view;

    UploadGameDataThread(MyGameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            // Language code 1 appends view.saveUrl to the server base; any other code appends
            // view.saveNotkUrl to a longer base prefix.
            if (GamePage.languageCode == 1) {
                conn = (HttpURLConnection) new URL(
                        "https://hema-server.example/" + view.saveUrl)
                        .openConnection();
            } else {
                conn = (HttpURLConnection) new URL(
                        "https://hema-server.example/he" + view.saveNotkUrl)
                        .openConnection();
            }
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);// 서버로부터 응답데이터를 받겠다는 뜻
            conn.setDoOutput(true); // 서버로 데이터를 전송하겠다는 뜻
            conn.setRequestMethod("POST"); // POST 방식으로 보냄

            // Field order is mId, mGrade, mWeight, mGold, mItem1..mItem10, mItemC1..mItemC4,
            // mDeviceid, mStrStr. Only mId, mGrade and mStrStr are URL-encoded; the other values
            // go in raw, so they must contain no & or = for the body to stay parseable. A missing
            // pref becomes an empty value, so no "weight" key yields "mWeight=&mGold=...". The
            // exception is grade, which has its own non-empty default.
            StringBuffer buffer = new StringBuffer();

            // 이때 넘기고자 하는 name 값을 꼭 적어줌.
            buffer.append("mId").append("=")// php 변수에 값을 대입
                    .append(URLEncoder.encode(MyGameView.prefs.getString("id", ""),
                            "utf-8")) // 한글이 들어갈 수 있으므로
                                        // URLEncoder.encode(value,"utf-8")
                                        // 를 사용해줌.
                    .append("&")// 넘길 값이 더있으면 &로 연결해줌.
                    .append("mGrade").append("=")
                    .append(URLEncoder.encode(
                            MyGameView.prefs.getString("grade", "아기해마"), "utf-8"))
                    .append("&").append("mWeight").append("=")
                    .append(MyGameView.prefs.getString("weight", ""))
                    .append("&").append("mGold").append("=")
                    .append("" + GamePage.gold)
                    .append("&").append("mItem1").append("=")
                    .append(MyGameView.prefs.getString("item1", ""))
                    .append("&").append("mItem2").append("=")
                    .append(MyGameView.prefs.getString("item2", ""))
                    .append("&").append("mItem3").append("=")
                    .append(MyGameView.prefs.getString("item3", ""))
                    .append("&").append("mItem4").append("=")
                    .append(MyGameView.prefs.getString("item4", ""))
                    .append("&").append("mItem5").append("=")
                    .append(MyGameView.prefs.getString("item5", ""))
                    .append("&").append("mItem6").append("=")
                    .append(MyGameView.prefs.getString("item6", ""))
                    .append("&").append("mItem7").append("=")
                    .append(MyGameView.prefs.getString("item7", ""))
                    .append("&").append("mItem8").append("=")
                    .append(MyGameView.prefs.getString("item8", ""))
                    .append("&").append("mItem9").append("=")
                    .append(MyGameView.prefs.getString("item9", ""))
                    .append("&").append("mItem10").append("=")
                    .append(MyGameView.prefs.getString("item10", ""))
                    .append("&").append("mItemC1").append("=")
                    .append(MyGameView.prefs.getString("itemC1", ""))
                    .append("&").append("mItemC2").append("=")
                    .append(MyGameView.prefs.getString("itemC2", ""))
                    .append("&").append("mItemC3").append("=")
                    .append(MyGameView.prefs.getString("itemC3", ""))
                    .append("&").append("mItemC4").append("=")
                    .append(MyGameView.prefs.getString("itemC4", ""))
                    .append("&").append("mDeviceid").append("=")
                    .append(GamePage.deviceId)
                    .append("&").append("mStrStr").append("=")
                    .append(URLEncoder.encode("YOUR_SERVER_KEY", "utf-8"));

            // php로 보낼값이 준비 되었으면 보냄.
            OutputStreamWriter outStream = new OutputStreamWriter(
                    conn.getOutputStream(), "utf-8");// 한글 전송을 위해 "utf-8"을 적어줌
            PrintWriter writer = new PrintWriter(outStream);
            writer.write(buffer.toString());
            writer.flush();
            // Closing the writer completes the request body; the server reply is read only after
            // this point.
            writer.close();

            // 값이 보내졌으니 이제 데이터를 받음.
            // 한글이 깨지지 않도록 "utf-8"을 적어준다.
            InputStreamReader tmp = new InputStreamReader(conn.getInputStream(),
                    "utf-8");

            BufferedReader reader = new BufferedReader(tmp);
            StringBuilder builder = new StringBuilder();
            String str;
            // 읽을 데이터가 없을때까지 반복함.
            while ((str = reader.readLine()) != null) {
                // Lines are appended without separators, so line breaks in the reply are lost
                // before the split.
                builder.append(str);
            }
            // The joined reply is then split on &: "ok&12" gives labels {"ok","12"}, and an empty
            // reply gives a single empty string.
            reader.close();
            // &로 파싱된 값들이 담기어 있는 labels배열
            view.labels = builder.toString().split("&");

        } catch (Exception e) {
            // Any failure, including a non-success HTTP status surfacing as an IOException from
            // getInputStream, leaves view.labels unchanged.
            e.printStackTrace();
        } finally {
            // disconnect runs on both success and failure; conn stays null only if opening the URL
            // itself threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

}
