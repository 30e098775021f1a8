package com.igaworks.adpopcorn.pluslock.network;

import android.content.Context;

import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;

/**
 * 서버 URL을 관리하는 싱글톤 클래스.
 *
 * SDK에서 사용되는 서비스 URL들과 테스트 URL을 중앙에서 관리합니다.
 * 애플리케이션당 하나의 인스턴스만 존재하며, 테스트 모드 설정에 따라
 * 스테이징 또는 운영 서버 URL을 제공합니다.
 *
 * **주요 서비스 URL**:
 * - pluslockUrl: PlusLock 서비스 (잠금화면 콘텐츠)
 * - mediaUrl: 미디어 서비스 (PlusLock 참여)
 * - videoUrl: 비디오 서비스 (리워드 비디오)
 * - conversionUrl: 전환 추적 서비스
 * - trackingUrl: 추적 서비스 (키워드 수집)
 *
 * **사용 예시**:
 * ```java
 * ServerUrls urls = ServerUrls.getInstance(context);
 * String pluslockUrl = urls.pluslockUrl;
 * ```
 *
 * @see PlusLockController 서버 URL을 사용하는 컨트롤러
 */
public class ServerUrls {
    /** 싱글톤 인스턴스 */
    private static ServerUrls instance = null;
    /** PlusLock 서비스 URL */
    public String pluslockUrl;
    /** 미디어 서비스 URL */
    public String mediaUrl;
    /** 비디오 서비스 URL */
    public String videoUrl;
    /** 전환 추적 서비스 URL */
    public String conversionUrl;
    /** 추적 서비스 URL */
    public String trackingUrl;
    /** PlusLock 활성화 URL */
    public final String activateUrl = "http://api.rewardads.example/ap/v3/sdk/pluslock/pluslockservice.svc/ActivatePlusLockBEQ?";

    private ServerUrls(boolean testMode) {
        applyEnvironment(testMode);
    }

    public static ServerUrls getInstance(Context context) {
        boolean testMode = false;

        try {
            PlusLockManager manager = PlusLockManager.getInstance(context);
            testMode = manager.loadBooleanData(context, "pluslock_test_mode", false);
        } catch (Exception e) {
        }

        if (instance == null) {
            instance = new ServerUrls(testMode);
        } else {
            instance.applyEnvironment(testMode);
        }

        return instance;
    }

    private void applyEnvironment(boolean testMode) {
        if (testMode) {
            // Staging server URLs
            pluslockUrl = "http://staging.rewardads.example/ap/v3/sdk/pluslock/pluslockservice.svc/";
            mediaUrl = "http://staging.rewardads.example/ap/v3/sdk/media/mediaservice.svc/";
            videoUrl = "http://staging.rewardads.example/ap/v3/sdk/video/videoservice.svc/";
            conversionUrl = "http://staging.rewardads.example/ap/v3/cmm/conversion/ConversionService.svc/";
            trackingUrl = "http://staging.rewardads.example/ap/v3/sdk/pluslocktracking/pluslocktrackingservice.svc/";
        } else {
            // Production URLs
            pluslockUrl = "http://api.rewardads.example/ap/v3/sdk/pluslock/pluslockservice.svc/";
            mediaUrl = "http://api.rewardads.example/ap/v3/sdk/media/mediaservice.svc/";
            videoUrl = "http://api.rewardads.example/ap/v3/sdk/video/videoservice.svc/";
            conversionUrl = "http://api.rewardads.example/ap/v3/cmm/conversion/ConversionService.svc/";
            trackingUrl = "http://api.rewardads.example/ap/v3/sdk/pluslocktracking/pluslocktrackingservice.svc/";
        }
    }

}
