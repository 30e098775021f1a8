package com.igaworks.adpopcorn.pluslock.network;

/**
 * 메인 스레드에서 통신 결과를 전달하는 Runnable 클래스.
 *
 * HttpRequestTask의 백그라운드 통신 결과를 메인 스레드에서 콜백으로 전달합니다.
 * UI 업데이트는 메인 스레드에서만 가능하므로, Handler를 통해 메인 스레드에서 실행됩니다.
 *
 * **동작**:
 * - requestCode별로 등록된 callback을 조회하여 실행
 * - 등록된 callback이 없으면 등록된 모든 callback 실행
 * - 실행 후 해당 callback을 제거 (1회성)
 *
 * **사용 예**: mainHandler.post(new CallbackDispatcher(controller, requestCode, result, extra))
 *
 * @see PlusLockController#notifyCallback(int, String, long) 콜백 디스패처를 생성하는 메서드
 * @see ResponseCallback 콜백 인터페이스
 */
class CallbackDispatcher implements Runnable {
    final PlusLockController controller;

    private final String url;
    private final int requestCode;
    private final long extra;
    CallbackDispatcher(PlusLockController controller, int requestCode, String url, long extra) {
        this.controller = controller;
        this.requestCode = requestCode;
        this.url = url;
        this.extra = extra;

    }
    @Override
    public void run() {
        if(controller.callbacks != null) {
            ResponseCallback callback = controller.callbacks.get(requestCode);
            if(callback == null) {
                for (int key : controller.callbacks.keySet()) {
                    callback = controller.callbacks.get(key);
                    callback.onResponse(requestCode, url, extra);
                }
            } else {
                callback.onResponse(requestCode, url, extra);
                controller.callbacks.remove(requestCode);
            }
        }
    }
}
