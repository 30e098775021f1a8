/*
 * Background fetch of ranking data: it POSTs the user's id to one of three server scripts, reads
 * the whole reply, splits it on & into the page's rankNames, and then posts a RankingTextUpdater
 * to the page's handler. The loading dialog is dismissed on both success and failure, and the
 * connection is closed whenever one was opened.
 */
package com.talrador.hema;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

class RankingLoadThread extends Thread {
    final Ranking_Page page;

    RankingLoadThread(Ranking_Page page) {
        this.page = page;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            // With language code 1, the stored "gamemode" setting (default "1" when absent) picks
            // between two scripts; any other language code uses a single script.
            if (GamePage.languageCode == 1) {
                if (page.settings.getString("gamemode", "1").equals("1")) {
                    conn = (HttpURLConnection) new URL(
                            "http://hema-server.example/hema/hema_rankingview_mode1.php")
                            .openConnection();
                } else {
                    conn = (HttpURLConnection) new URL(
                            "http://hema-server.example/hema/hema_rankingview.php")
                            .openConnection();
                }
            } else {
                conn = (HttpURLConnection) new URL(
                        "http://hema-server.example/hema/hema_rankingview_notk.php")
                        .openConnection();
            }
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);// 서버로부터 응답데이터를 받겠다는 뜻
            conn.setDoOutput(true); // 서버로 데이터를 전송하겠다는 뜻
            conn.setRequestMethod("POST"); // POST 방식으로 보냄

            StringBuffer buffer = new StringBuffer();

            // 이때 넘기고자 하는 name 값을 꼭 적어줌.
            buffer.append("mId").append("=").append(page.userId);
            Log.i("buffer", buffer.toString());
            // php로 보낼값이 준비 되었으면 보냄.
            OutputStreamWriter outStream = new OutputStreamWriter(
                    conn.getOutputStream(), "utf-8");// 한글 전송을 위해 "utf-8"을 적어줌
            PrintWriter writer = new PrintWriter(outStream);
            writer.write(buffer.toString());
            writer.flush();
            // Closing the writer completes the request body before getInputStream reads the reply.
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
                // readLine strips line breaks, so a multi-line reply is joined into one string
                // before splitting.
                builder.append(str);
            }
            reader.close();
            // & 을기준으로 받았으므로 split메소드를 이용해서 &을 기준으로 잘라서 배열로 저장
            page.rankNames = builder.toString().split("&");
            // rankNames must be set before the updater is posted; a body of "a&b" gives {"a","b"},
            // and an empty body gives one empty string.
            page.handler.post(new RankingTextUpdater(this));
            page.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, rankNames keeps its previous value and no updater is posted.
            page.loadingDialog.dismiss();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
