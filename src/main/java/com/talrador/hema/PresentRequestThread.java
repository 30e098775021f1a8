/*
 * Background thread that POSTs the player's stored "id" as the form field mId to a ranking server.
 * It reads the whole UTF-8 reply into one string and stores it on the owning TreasureBuy as items,
 * split on '#'. The field is assigned from this thread with no synchronization. Any failure is
 * only printed, leaving items as it was, and the connection is always disconnected.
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

class PresentRequestThread extends Thread {
    final TreasureBuy buy;
    PresentRequestThread(TreasureBuy treasureBuy) {
        buy = treasureBuy;
    }

    public void run() {
        String item_load_url = "http://ranking.example/hema/hema_present.php";
        HttpURLConnection con = null;
        try {
            URL url = new URL(item_load_url);
            con = (HttpURLConnection)url.openConnection();
            con.setDefaultUseCaches(false);
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            StringBuffer buffer = new StringBuffer();
            // Form body is a single url-encoded pair; a missing id is sent as an empty value.
            buffer.append("mId").append("=").append(URLEncoder.encode(buy.prefs.getString("id", ""),"utf-8"));
            Log.i("buffer",buffer.toString());
            OutputStreamWriter outStream = new OutputStreamWriter(con.getOutputStream(), "utf_8");
            PrintWriter writer = new PrintWriter(outStream);
            writer .write(buffer.toString());
            writer.flush();
            writer.close();
            InputStreamReader tmp = new InputStreamReader(con.getInputStream(), "utf_8");
            BufferedReader reader = new BufferedReader(tmp);
            StringBuilder builder1 = new StringBuilder();
            String str;
            // readLine drops line breaks and the lines are joined with nothing between them, so
            // the reply is one run of text before the split.
            while ((str = reader.readLine()) != null) {
                builder1.append(str);
            }
            reader.close();
            str = builder1.toString();
            // For a reply such as "a#b#c" this gives three entries; an empty reply gives one empty
            // entry.
            buy.items = str.split("#");
            for(int i = 0; i < buy.items.length; i++)
            {
                System.out.println(buy.items[i]);
            }
        }

        catch (Exception e) { e.printStackTrace(); }
        finally { if (con != null) con.disconnect(); }
    }
}
