package com.igaworks.adpopcorn.pluslock.network;

public interface ResponseCallback {
    /**
     * @param requestCode 요청 코드
     * @param jsonStr 응답 데이터
     * @param extra 요청 시 함께 전달된 값
     */
    public void onResponse(int requestCode, String jsonStr, long extra);
}
