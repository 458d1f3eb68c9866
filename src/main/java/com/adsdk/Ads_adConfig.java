/*
 * Holds the IDs and keys the ad wrappers read for AdMob, Unity, Vungle and Facebook, plus a reward
 * amount and a user ID.
 */
package com.adsdk;

public class Ads_adConfig {
    /**
     * The AdMob and Facebook fields are not final, so they can be reassigned at runtime before a
     * wrapper reads them.
     */
    public static String appID_admob = "YOUR_ADMOB_APP_ID";
    public static String interstitialID_admob = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String rewardedID_admob = "YOUR_ADMOB_REWARDED_ID";
    public static String bannerID_admob = "YOUR_ADMOB_BANNER_ID";

    // for unity
    public static final String gameID_unity = "YOUR_UNITY_GAME_ID";
    public static final String bannerID_unity = "uBanner";
    public static final String interstitialID_unity = "virus_Inter";
    public static final String rewardedID_unity = "virus_reward";
    public static final String upid_unity = "YOUR_UNITY_UPID";

    // for  vungle
    public static final String interstitialID_vungle = "YOUR_VUNGLE_INTERSTITIAL_ID"; // 插页式广告
    public static final String rewardedID_vungle = "YOUR_VUNGLE_REWARDED_ID"; // 奖励视频

    public static final String APPID_VUNGLE = "YOUR_VUNGLE_APP_ID";
    public static final String APIKEY_VUNGLE = "YOUR_VUNGLE_API_KEY";
    public static final String APIID_VUNGLE = "YOUR_VUNGLE_API_ID";

    // for facebook
    public static String appID_FaceBook = "YOUR_FACEBOOK_APP_ID"; //facebook
    public static String interstitialID_facebook = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String rewardedID_facebook = "YOUR_FACEBOOK_REWARDED_ID";
    public static String bannerID_facebook = "";

    /**
     * The reward amount is stored as a String, so any code that needs a number must parse it.
     */
    public static String your_reward = "500";
    public static String your_user_id = "YOUR_USER_ID";
}
