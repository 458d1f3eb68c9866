/*
 * Placeholder for a Unity Ads backend with the same static interface as the other networks, but
 * every method is empty or returns false. getRewardAdReady could report true only if
 * isRewardReady_unity and isAdEnabled were both true, and nothing in this class sets either one.
 * VideoAdShow here returns a boolean, unlike the void versions in the other classes.
 */
package com.adsdk;

import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Ads_unity {
    public static String TAG = AdsManager.TAG;
    public static boolean isAdEnabled = false;
    public static boolean isInterstitialReady_unity = false;
    public static boolean isRewardReady_unity = false ;

    private static Cocos2dxActivity activity;
    public static View adView = null;//banner

    public static  String interstitialPlacementId;
    public static  String incentivizedPlacementId;

    public static boolean debugMode = false;//是否为debugmode
    public static String deviceID = "9F8061416D7D6592F4FB2A0019D234B2";///device id

    public static boolean getInterstitialAdReady() {
        return false;
    }

    /**
     * True only when outside code has set both flags, and both start false.
     */
    public static boolean getRewardAdReady() {
        if (isRewardReady_unity) {
            return isAdEnabled;
        } else {
            return false;
        }
    }

    public static void init() {
    }

    public static void initBanner() {
        loadBanner();
    }

    public static void loadBanner(){
    }

    public static void pause() {
    }
    public static void resume() {
    }

    public static void destroy() {
    }

    public static void showBanner() {
    }

    public static void hideBanner() {
    }

    public static void InterstitialInit() {
    }

    public static void loadInterstitialAd() {
    }

    public static boolean showInterstitial(){
        return false;
    }

    public static void VideoAdInit() {
    }

    public static void VideoAdLoad() {
    }

    public static boolean VideoAdShow(){
        return false;
    }
}
