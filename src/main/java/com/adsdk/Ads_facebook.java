/*
 * Wraps Facebook Audience Network behind the same static banner, interstitial and rewarded-video
 * calls as the AdMob class. isAdEnabled starts false, so init does nothing until it is switched
 * on. init captures the activity, initializes the SDK and loads the interstitial and rewarded
 * video, but the banner loads only when initBanner is called. The ready getters refresh their
 * cached flags from the SDK's loaded and invalidated state, and failed loads retry after 15
 * seconds. The rewarded video is rebuilt as a new object on every load, and its close callback
 * reports to SdkManager according to whether the video played to the end.
 */
package com.adsdk;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.analytics.FirebaseStatisticsNew;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.game.GameActivity;
import com.loveplay.aiwan.sdk.SdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Ads_facebook {

    public static String TAG = AdsManager.TAG;
    /**
     * Off by default. While it is false, init, showInterstitial and VideoAdShow return early and
     * every ready getter answers false.
     */
    public static boolean isAdEnabled = false;
    public static boolean isInterstitialReady_facebook = false;
    public static boolean isRewardReady_facebook = false ;
    public static boolean isBannerLoaded = false;  //banner是否加载成功

    private static Cocos2dxActivity activity;
    public static AdView adView;//banner

    private static InterstitialAd interstitial;
    private static RewardedVideoAd rewardedVideoAd;////video

    /**
     * Set when a video plays to the end and cleared when it closes, after SdkManager has been told
     * the outcome.
     */
    public static boolean isAdRewarded = false ;

    public static boolean getBannerAdReady() {
        if (isAdEnabled) {
            return isBannerLoaded;
        } else {
            return false;
        }
    }

    /**
     * The cached flag is set here from a loaded ad's own state, and lowered once that ad has
     * expired. The result is still false when disabled.
     */
    public static boolean getInterstitialAdReady() {
        if (interstitial != null) {
            if (interstitial.isAdLoaded()) {
                isInterstitialReady_facebook = !interstitial.isAdInvalidated();
            }
        }
        return isInterstitialReady_facebook && isAdEnabled;
    }

    public static boolean getRewardAdReady() {
        if (rewardedVideoAd != null) {
            if (rewardedVideoAd.isAdLoaded()) {
                isRewardReady_facebook = !rewardedVideoAd.isAdInvalidated();
            }
        }
        // True only when enabled and the cached flag says ready. A loaded ad that has expired
        // lowers it, since VideoAdShow would skip it.
        return isRewardReady_facebook && isAdEnabled;
    }

    /**
     * facebook 初始化
     */
    public static void init() {
        if (!isAdEnabled) return;
        activity = GameActivity.activity;
        AudienceNetworkAds.initialize(activity);

        InterstitialInit();
        VideoAdInit();
    }

    /**
     * 初始化banner,并加载
     */
    public static void initBanner() {
        // init does not call this, so the banner loads only when the host calls it.
        loadBanner();
    }

    /**
     * Creates the fixed 50-dp-high banner on the first call only. Every call, including each
     * retry, requests an ad and attaches a new listener.
     */
    public static void loadBanner() {
        if (adView == null) {
            try {
                FrameLayout.LayoutParams bannerLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                bannerLayout.gravity =   Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

                //创建facebook banner
                adView = new AdView(activity,Ads_adConfig.bannerID_facebook, AdSize.BANNER_HEIGHT_50);
                adView.setVisibility(View.GONE);
                activity.addContentView(adView, bannerLayout);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }

        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.i(TAG, "facebook.banner loadfailed :" + adError.getErrorMessage());

                //15s延后加载
                Handler handler = new Handler();
                // Unlike the AdMob banner, this retries after every error, even if a banner has
                // loaded before.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                }, 15000);
            }
            @Override
            public void onAdLoaded(Ad ad) {
                isBannerLoaded = true;
                Log.i(TAG, "facebook.banner loaded ok");
            }
            @Override
            public void onAdClicked(Ad ad) {
                //facebook.banner clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

        });
        adView.setBackgroundColor(0xFFFFFF);
        adView.setAlpha(1.0F);
        // 0xFFFFFF has zero alpha, so the background is transparent. The view starts hidden until
        // showBanner, and a later load leaves its visibility as it is.
    }

    /**
     * Releases all three ad objects, including the interstitial, which the AdMob class does not
     * destroy.
     */
    public static void destroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitial != null) {
            interstitial.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    /**
     * 显示banner
     */
    public static void showBanner() {
        // Runs on the UI thread and follows the same steps as the AdMob banner: the event with P1
        // = 0, then background, alpha and visibility.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    FirebaseStatisticsNew.firebase_index = 1003;
                    FirebaseStatisticsNew.firebase_P1 = 0;
                    FirebaseStatisticsNew.Statistics();

                    adView.setBackgroundColor(0xFFFFFF);
                    adView.setAlpha(1.0F);
                    adView.setVisibility(View.VISIBLE);
                    Log.i(TAG, "facebook.banner is showing");
                }
            }
        });
    }

    /**
     * 隐藏banner
     */
    public static void hideBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) adView.setVisibility(View.GONE);
            }
        });
    }

    //插屏
    public static void InterstitialInit() {
        interstitial = new InterstitialAd(activity, Ads_adConfig.interstitialID_facebook);
        interstitial.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                isInterstitialReady_facebook = false;
                // The next interstitial is requested as soon as this one is dismissed, with no
                // delay.
                loadInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                isInterstitialReady_facebook = false;
                Log.e(TAG, "facebook Interstitial load failed adError = " + adError.getErrorMessage());
                //15s延后加载
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                }, 15000);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                isInterstitialReady_facebook = true;
                Log.e(TAG, "facebook Interstitial onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.e(TAG, "facebook Interstitial onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        });
        loadInterstitialAd();
    }

    public static void loadInterstitialAd() {
        // Load an interstitial ad
        if (interstitial != null) {
            // Reloads when nothing is loaded or the loaded ad has expired, and keeps a valid ad as
            // it is.
            if (!interstitial.isAdLoaded() || interstitial.isAdInvalidated()) {
                interstitial.loadAd();
            }
        }
    }

    /**
     * Shows the ad on the calling thread and logs no analytics event. The result tells whether
     * show was called.
     */
    public static boolean showInterstitial() {
        if (!isAdEnabled) return false;
        if (interstitial != null && interstitial.isAdLoaded() && !interstitial.isAdInvalidated()) {

            Log.e(TAG, "facebook Interstitial is showing");
            interstitial.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * This network gets no pause or resume forwarding.
     */
    public static void pause() {
    }
    public static void resume() {
    }

    ///////////////////////////////video广告///////////////////////
    public static void VideoAdInit() {
        // Initialization is just the first load.
        VideoAdLoad();
    }

    /**
     * Each load replaces the rewarded object. The old one is destroyed, and a new one gets the
     * listener and reward data and then loads. The getters, VideoAdShow and the retry therefore
     * act on the newest instance.
     */
    public static void VideoAdLoad() {
        //销毁旧的激励视频实例，重新创建并加载
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        rewardedVideoAd = new RewardedVideoAd(activity, Ads_adConfig.rewardedID_facebook);
        rewardedVideoAd.setAdListener(new FBRewardVideoListener());
        rewardedVideoAd.setRewardData(new RewardData(Ads_adConfig.your_user_id, Ads_adConfig.your_reward));
        rewardedVideoAd.loadAd(true);
    }

    public static void VideoAdShow() {
        // If nothing valid is loaded, this returns silently: it starts no reload and gives
        // SdkManager no callback.
        if (!isAdEnabled) return;
        // Check if ad is loaded and ready to be displayed
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * A fresh listener goes on every new rewarded object, and it works only through the class's
     * static fields and methods.
     */
    public static class FBRewardVideoListener implements RewardedVideoAdListener {

        @Override
        public void onRewardedVideoCompleted() {
            // Rewarded Video View Complete - the video has been played to the end.
            // You can use this to update UI to show the video was successfully viewed, if desired.
            // This method is called before onRewardedVideoClosed
            isAdRewarded = true;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Rewarded Video View Error
            Log.e(TAG, "facebook reward adError = " + adError.getErrorMessage());
            //15s延后加载
            Handler handler = new Handler();
            // Retries by rebuilding the whole rewarded object 15 seconds later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoAdLoad();
                }
            }, 15000);

        }
        @Override
        public void onAdLoaded(Ad ad) {
            // This is the only place the rewarded flag turns true. getRewardAdReady lowers it if
            // this ad later expires.
            isRewardReady_facebook = true;

        }

        @Override
        public void onRewardedVideoClosed() {
            // Rewarded Video View Closed
            if (isAdRewarded) {
                SdkManager.onADSuccess();
            } else {
                SdkManager.onADFail();
            }
            isAdRewarded = false;

            // 一旦观看的视频广告被关闭,重新加载一个新的用于下一个广告显示
            VideoAdLoad();
            // Cleared after VideoAdLoad starts the next request. onAdLoaded sets it true again
            // once the new object loads.
            isRewardReady_facebook = false;
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }
        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    }
}
