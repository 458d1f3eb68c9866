/*
 * Wraps the Vungle SDK for one interstitial and one rewarded placement, gated by the static
 * isAdEnabled flag. init starts the SDK and, once it reports success, requests both placements. A
 * failed load asks again 15 seconds later, with no limit on attempts. The show methods play a
 * placement only when the flag is set and the SDK says it can play it. VunglePlayListener then
 * reloads the placement and, for the rewarded one only, tells SdkManager whether it was watched to
 * the end.
 */
package com.adsdk;

import android.os.Handler;
import android.util.Log;

import com.game.GameActivity;
import com.loveplay.aiwan.sdk.SdkManager;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

/**
 * Vungle counterpart of the other wrappers. Disabled by default, so init returns at once.
 */
public class Ads_vungle {

    public static String TAG = AdsManager.TAG;
    /**
     * Read by init and both ready checks but not by loadAd, so it must be set before init runs or
     * nothing is ever loaded.
     */
    public static boolean isAdEnabled = false;

    public static boolean getInterstitialAdReady() {
        // The && short-circuits, so with the flag off Vungle is never asked and the answer is
        // false.
        return isAdEnabled && Vungle.canPlayAd(Ads_adConfig.interstitialID_vungle);
    }

    public static boolean getRewardAdReady() {
        return isAdEnabled && Vungle.canPlayAd(Ads_adConfig.rewardedID_vungle);
    }

    /**
     * vungle 初始化，成功后加载插屏和奖励视频
     */
    public static void init() {
        if (!isAdEnabled) return;
        Vungle.init(Ads_adConfig.APPID_VUNGLE, GameActivity.activity, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "vungle init ok");
                loadAd(Ads_adConfig.interstitialID_vungle);
                loadAd(Ads_adConfig.rewardedID_vungle);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "vungle init failed: " + throwable.getMessage());
            }
        });
    }

    public static void loadAd(final String placementId) {
        Vungle.loadAd(placementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                Log.e(TAG, "vungle " + id + " loaded");
            }

            @Override
            public void onError(String id, Throwable throwable) {
                Log.e(TAG, "vungle " + id + " load failed: " + throwable.getMessage());
                //15s延后加载
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each retry registers a fresh callback, so a placement that keeps failing
                        // is requested again every 15 seconds for as long as the process lives.
                        loadAd(placementId);
                    }
                }, 15000);
            }
        });
    }

    public static boolean showInterstitial() {
        // A false result tells the caller that nothing was played.
        if (!getInterstitialAdReady()) return false;
        Log.e(TAG, "vungle Interstitial is showing");
        Vungle.playAd(Ads_adConfig.interstitialID_vungle, null, new VunglePlayListener());
        return true;
    }

    public static void VideoAdShow() {
        // Unlike showInterstitial this reports nothing when no video is ready; no onADFail is sent
        // from here.
        if (!getRewardAdReady()) return;
        Log.e(TAG, "vungle RewardedVideo is showing");
        Vungle.playAd(Ads_adConfig.rewardedID_vungle, null, new VunglePlayListener());
    }

    /**
     * Reloads a placement once it has played; for the rewarded one it also reports the result.
     */
    public static class VunglePlayListener implements PlayAdCallback {

        @Override
        public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
            // Only the rewarded placement reports a result; an interstitial ending sends nothing
            // to the game.
            if (id.equals(Ads_adConfig.rewardedID_vungle)) {
                if (completed) {
                    SdkManager.onADSuccess();
                } else {
                    SdkManager.onADFail();
                }
            }
            // Reloading after every end, watched or not, is what makes the placement playable
            // again.
            loadAd(id);
        }
    }
}
