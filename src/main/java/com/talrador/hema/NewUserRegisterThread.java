package com.talrador.hema;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class NewUserRegisterThread extends Thread {
    final NewUserPage page;

    NewUserRegisterThread(NewUserPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn;
            if (LoginPage.languageCode == 1) {
                conn = (HttpURLConnection) new URL("https://hema-server.example/h"
                        + page.totalUrl).openConnection();
            } else {
                conn = (HttpURLConnection) new URL(
                        "https://hema-server.example/" + page.totalNotkUrl)
                        .openConnection();
            }
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);// 서버로부터 응답데이터를 받겠다는 뜻
            conn.setDoOutput(true); // 서버로 데이터를 전송하겠다는 뜻
            conn.setRequestMethod("POST"); // POST 방식으로 보냄

            StringBuffer buffer = new StringBuffer();

            // 이때 넘기고자 하는 name 값을 꼭 적어줌.
            System.out.println("랭킹등록~~~");
            System.out.println("랭킹등록~~~");

            buffer.append("mId").append("=")
                    // php 변수에 값을 대입 >>> 한글이 들어갈 수 있으므로
                    // URLEncoder .encode(value,"utf-8") 를 사용해줌.
                    .append(URLEncoder.encode(page.userId, "utf-8")).append("&")
                    .append("mPw").append("=")
                    .append(URLEncoder.encode(page.md5(page.password), "utf-8"))
                    .append("&").append("mGrade").append("=")
                    .append(URLEncoder.encode(page.grade, "utf-8"))
                    .append("&").append("mWeight").append("=")
                    .append(page.weight);

            // php로 보낼값이 준비 되었으면 보냄.
            OutputStreamWriter outStream = new OutputStreamWriter(
                    conn.getOutputStream(), "utf-8");
            // 한글 전송을 위해 "utf-8"을 적어줌
            PrintWriter writer = new PrintWriter(outStream);
            writer.write(buffer.toString());
            writer.flush();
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
                builder.append(str);
            }
            reader.close();
            conn.disconnect();
            // &로 파싱된 값들이 담기어 있는 userList 배열
            page.userList = builder.toString().split("&");
            page.loadingDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
