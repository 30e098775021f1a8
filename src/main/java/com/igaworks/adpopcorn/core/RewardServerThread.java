/*
 * Fetches a URL on its own thread with a plain GET and passes the reply text to owner.mainHandler
 * as a Message whose what is the value given at construction and whose obj is the body string. Any
 * failure, including a timeout, only prints a stack trace, and then no message is sent.
 */
package com.igaworks.adpopcorn.core;

import android.os.Message;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs the reward server's URL and hands the reply to the main thread as message what.
 */
class RewardServerThread extends Thread {
    final AdPopcornManager owner;
    private final String url;
    private final int what;

    RewardServerThread(AdPopcornManager owner, String url, int what) {
        this.owner = owner;
        this.url = url;
        this.what = what;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most 3000 ms; a slower server throws
            // SocketTimeoutException, which the outer catch swallows.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            StringBuilder sb = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                try {
                    // readLine drops line terminators, so a body of two lines "a" and "b" arrives
                    // as "ab".
                    for (String line; (line = reader.readLine()) != null; )
                        sb.append(line);
                } finally {
                    reader.close();
                }
            } finally {
                conn.disconnect();
            }
            // Runs only after the reader is closed and the connection is dropped, and only when
            // every step above succeeded.
            owner.mainHandler.sendMessage(Message.obtain(owner.mainHandler, what, sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
