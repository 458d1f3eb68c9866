/*
 * Routes every ad request from the game to four ad network wrappers, so callers never pick a
 * network themselves. Readiness checks ask each wrapper in turn and report 1 if any has an ad
 * loaded. Two static fields carry state between calls: bannerPublisher remembers which network's
 * banner was shown last, so hideBanner hides that one, and isLastTimeShowed makes interstitials
 * alternate between shown and skipped.
 */
package com.adsdk;

import android.util.Log;

import com.analytics.FacebookAnalytics;
import com.loveplay.aiwan.sdk.SdkManager;

import java.util.Random;

public class AdsManager {
    /**
     * Tag for every log line here; both ready and not-ready results are logged at error level.
     */
    public static String TAG = "MagicNet";
    /**
     * 0 selects AdMob and 1 selects Facebook; it starts at 0, so a hideBanner before any
     * showBanner goes to AdMob.
     */
    public static int bannerPublisher = 0;
    /**
     * Set to 1 after an interstitial is shown; the next showInterstitial call clears it and
     * returns without showing.
     */
    public static int isLastTimeShowed = 0;

    // 初始化各广告
    public static void init() {
        Ads_admob.init();
        Ads_unity.init();
        Ads_vungle.init();
        Ads_facebook.init();
    }

    // 是否有插页式广告准备完毕
    public static int isIntertistAdReady() {
        // Returns an int flag, not a boolean; the || chain stops at the first ready network, so
        // later wrappers are not polled.
        int result = 0;

        if (Ads_admob.getInterstitialAdReady() || Ads_unity.getInterstitialAdReady()
                || Ads_vungle.getInterstitialAdReady() || Ads_facebook.getInterstitialAdReady()) {
            result = 1;
        }

        if (result != 0) {
            Log.e(TAG, "IntertistAd is Ready");
        } else {
            Log.e(TAG, "IntertistAd is not Ready");
        }

        return result;
    }

    // 是否有奖励视频准备完毕
    public static int isRewardAdReady() {
        int result = 0;

        if (Ads_admob.getRewardAdReady() || Ads_unity.getRewardAdReady()
                || Ads_vungle.getRewardAdReady() || Ads_facebook.getRewardAdReady()) {
            result = 1;
        }

        if (result != 0) {
            Log.e(TAG, "RewardAd is Ready");
        } else {
            Log.e(TAG, "RewardAd is not Ready");
        }

        return result;
    }

    // 暂停AdMob
    public static void pause() {
        Ads_admob.pause();
    }

    public static void destroy() {
        Ads_admob.destroy();
        Ads_facebook.destroy();
    }

    // 继续AdMob
    public static void resume() {
        Ads_admob.resume();
    }

    // 显示banner广告，两家都准备好时随机选一家
    public static void showBanner() {
        // The last pick's banner is hidden first, so a different pick doesn't leave it showing.
        hideBanner();
        boolean bAdmob = Ads_admob.getBannerAdReady();
        boolean bFacebook = Ads_facebook.getBannerAdReady();
        // Counts ready networks; with exactly one ready, bannerPublisher already holds that
        // network's value from the checks above.
        int nReady = 0;

        if (bAdmob) {
            bannerPublisher = 0;
            nReady++;
        }

        if (bFacebook) {
            bannerPublisher = 1;
            nReady++;
        }

        // Both ready: nextInt(2) picks 0 or 1 with equal odds.
        if (nReady > 1) {
            bannerPublisher = (new Random()).nextInt(2);
        }

        // If neither network is ready, bannerPublisher keeps its previous value and that network's
        // showBanner is still called.
        switch (bannerPublisher) {
            case 0:
                Ads_admob.showBanner();
                break;
            case 1:
                Ads_facebook.showBanner();
                break;
        }
    }

    // 隐藏banner广告
    public static void hideBanner() {
        switch (bannerPublisher) {
            case 0:
                Ads_admob.hideBanner();
                break;
            case 1:
                Ads_facebook.hideBanner();
                break;
        }
    }

    // 播放插屏广告
    public static void showInterstitial() {
        // Trace: call 1 shows, so the flag becomes 1; call 2 resets it and skips; call 3 tries
        // again. A call that shows nothing leaves the flag at 0.
        if (isLastTimeShowed == 1) {  // 前一次显示成功了，这次跳过
            isLastTimeShowed = 0;
            return;
        }

        boolean result = false;
        // 优先播放 facebook 的广告
        if (Ads_facebook.getInterstitialAdReady()) {
            result = Ads_facebook.showInterstitial();
        }

        // 如果 facebook 没有播，播 admob 的
        if (Ads_admob.getInterstitialAdReady() && !result) {
            result = Ads_admob.showInterstitial();
        }

        // 如果 admob 没有播，播 unity 的
        if (Ads_unity.getInterstitialAdReady() && !result) {
            result = Ads_unity.showInterstitial();
        }

        // 如果 unity 没有播，播 vungle 的
        if (Ads_vungle.getInterstitialAdReady() && !result) {
            result = Ads_vungle.showInterstitial();
        }

        if (result) {
            isLastTimeShowed = 1;

            // The analytics event is sent only when some network actually showed an ad.
            FacebookAnalytics.android_statistics(1005, 0);
        }
    }

    // 播放奖励视频
    public static void VideoAdShow() {
        boolean result = false;

        // Reward videos use a different order from interstitials, and result is set from readiness
        // alone, not from the outcome of VideoAdShow.
        if (Ads_admob.getRewardAdReady()) {
            Ads_admob.VideoAdShow();
            result = true;
        } else if (Ads_facebook.getRewardAdReady()) {
            Ads_facebook.VideoAdShow();
            result = true;
        } else if (Ads_unity.getRewardAdReady()) {
            Ads_unity.VideoAdShow();
            result = true;
        } else if (Ads_vungle.getRewardAdReady()) {
            Ads_vungle.VideoAdShow();
            result = true;
        } else {
            // Nothing ready: the failure goes to SdkManager and no analytics event is sent.
            SdkManager.onADFail();
        }

        if (result) {
            FacebookAnalytics.android_statistics(1006, 0);
        }
    }
}
