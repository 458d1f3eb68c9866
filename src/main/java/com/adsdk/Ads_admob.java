/*
 * Wraps the AdMob SDK for a Cocos2d-x game activity, giving the game static calls for banner,
 * interstitial and rewarded-video ads. init must run first. It captures the activity, initializes
 * MobileAds and starts loading all three formats, and the banner and rewarded methods use that
 * activity afterwards. Load state lives in static flags that SDK listener callbacks set, and the
 * getters read them but answer false whenever isAdEnabled is off. Failed loads schedule a retry 15
 * seconds later on a Handler. When a rewarded video closes, the outcome goes to SdkManager before
 * the reward flag is reset.
 */
package com.adsdk;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.analytics.FirebaseStatisticsNew;
import com.game.GameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.loveplay.aiwan.sdk.SdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Ads_admob {

    ///////////////////////////////////////////////////////////////
    public static String TAG = AdsManager.TAG;
    /**
     * Master switch for this network. When it is false, init does nothing, showInterstitial
     * returns false, and showBanner, hideBanner and VideoAdShow return at once.
     */
    public static boolean isAdEnabled = true;
    /**
     * The interstitial onAdLoaded callback sets this true, and a load failure or a close sets it
     * false. Showing the ad does not clear it.
     */
    public static boolean isInterstitialReady_admob = false;
    /**
     * Raised when a rewarded video loads and lowered when one closes.
     */
    public static boolean isRewardReady_admob = false;
    /**
     * Once true it stays true, and the banner failure handler retries only while it is still
     * false.
     */
    public static boolean isBannerLoaded = false;  //banner是否加载成功

    /**
     * Taken from GameActivity.activity in init and null until then, so the banner and rewarded
     * calls depend on init having run.
     */
    private static Cocos2dxActivity activity;

    public static AdView adView;//banner
    public static InterstitialAd interstitial;//Interstitial
    public static RewardedVideoAd rewardedVideoAd;//Video

    /**
     * This is not a plain "loaded" flag. Most rewarded callbacks set it true, while a show or a
     * load failure sets it false. VideoAdShow uses it to start at most one manual reload until
     * another callback raises it again.
     */
    public static boolean isADloaded = false;
    /**
     * onRewarded sets this during playback, and the close handler reads and clears it to choose
     * between SdkManager success and failure.
     */
    public static boolean isAdRewarded = false;

    ///////////////////////////////////////////////////////////////////
    public static boolean debugMode = false;//是否为debugmode
    /**
     * Added to requests as a test device only when debugMode is true. The first rewarded load in
     * VideoAdInit never adds it.
     */
    public static String deviceID = "9F8061416D7D6592F4FB2A0019D234B2";///device id

    /**
     * Returns the cached banner flag, or false while ads are disabled. The interstitial and
     * rewarded getters below follow the same shape.
     */
    public static boolean getBannerAdReady() {
        if (isAdEnabled) {
            return isBannerLoaded;
        } else {
            return false;
        }
    }

    public static boolean getInterstitialAdReady() {
        if (isAdEnabled) {
            return isInterstitialReady_admob;
        } else {
            return false;
        }
    }

    public static boolean getRewardAdReady() {
        if (isAdEnabled) {
            return isRewardReady_admob;
        } else {
            return false;
        }
    }

    /**
     * Admob 初始化
     */
    public static void init() {
        // Returning here leaves activity null. showBanner, hideBanner and VideoAdShow check the
        // same switch before they touch it.
        if (!isAdEnabled) return;
        activity = GameActivity.activity;

        // The SDK is initialized with the configured app ID before any ad object below is created
        // or loaded.
        MobileAds.initialize(activity, Ads_adConfig.appID_admob);

        initBanner();
        InterstitialInit();
        VideoAdInit();

    }

    /**
     * 初始化banner,并加载
     */
    public static void initBanner() {
        // An empty banner ID skips the banner entirely, which leaves adView null and
        // isBannerLoaded false.
        if (Ads_adConfig.bannerID_admob.equals("")) return;
        loadBanner();
    }

    /**
     * Creates the banner view on the first call only, then requests an ad. The 15-second retry
     * calls back into this method, which reuses the existing view and attaches a new listener each
     * time.
     */
    public static void loadBanner() {
        if (adView == null) {
            try {
                FrameLayout.LayoutParams bannerLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                // Places the banner at the bottom center over the game content, sized to the ad.
                bannerLayout.gravity =   Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                //创建Admob banner
                adView = new AdView(activity);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(Ads_adConfig.bannerID_admob);
                // The banner is added hidden, so it shows nothing until showBanner makes it
                // visible.
                adView.setVisibility(View.GONE);
                activity.addContentView(adView, bannerLayout);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
        AdRequest adRequest;
        // In debug mode the request names deviceID as a test device, the same choice
        // loadInterstitialAd and VideoAdLoad make.
        if (debugMode) {
            adRequest = new AdRequest.Builder().addTestDevice(deviceID).build();
        }else {
            adRequest = new AdRequest.Builder().build();
        }
        adView.loadAd(adRequest);
        // The listener is attached right after loadAd and replaces any listener set by an earlier
        // call.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isBannerLoaded = true;
                Log.e(TAG, "admob banner onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "Admob banner load failed,errorCode = " + errorCode);
                // Retries only until the first success. A failure after a banner has loaded
                // schedules nothing.
                if (!isBannerLoaded) {
                    // new Handler() binds to the looper of the thread delivering this callback, so
                    // the retry runs on that thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadBanner();
                        }
                    }, 15000);//15秒后重新加载
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
                Log.e(" Admob banner ", "onAdClicked");
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLeftApplication() {
                Log.e(TAG, "Admob banner onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "Admob banner onAdClosed");
            }
        });
        // 0xFFFFFF has a zero alpha byte, so the background is fully transparent. The view starts
        // GONE until showBanner is called, and a retry leaves its visibility as it is.
        adView.setBackgroundColor(0xFFFFFF);
        adView.setAlpha(1.0F);
    }

    /**
     * 释放adview的资源
     */
    public static void pause() {
        // Lifecycle forwarding: pause, resume and destroy pass the activity's state on to the
        // banner and the rewarded video, and each object is skipped if it was never created.
        if (adView != null) {
            Log.i(TAG, "adview.pause");
            adView.pause();
        }
        if (rewardedVideoAd != null) {
            // The rewarded lifecycle calls take the activity as context, unlike the banner's.
            rewardedVideoAd.pause(activity);
        }
    }
    public static void destroy() {
        if(adView!=null) {
            Log.i(TAG, "adview.destroy");
            adView.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(activity);
        }
    }
    public static void resume() {
        if(adView!=null) {
            Log.i(TAG, "adview.resume");
            adView.resume();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(activity);
        }
    }

    /**
     * 显示banner
     */
    public static void showBanner() {
        if (!isAdEnabled) return;
        // View changes are posted to the UI thread, because Android views must be changed there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null adView means the banner ID was empty or creating the view failed, so
                // nothing happens.
                if (adView != null) {
                    // Logs a show event with P1 = 0 through the shared statistics fields. P1 is 2
                    // for an interstitial show, 3 for an interstitial load failure, 4 for a reward
                    // and 5 for a rewarded load failure.
                    FirebaseStatisticsNew.firebase_index = 1003;
                    FirebaseStatisticsNew.firebase_P1 = 0;
                    FirebaseStatisticsNew.Statistics();

                    adView.setBackgroundColor(0xFFFFFF);
                    adView.setAlpha(1.0F);
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 隐藏banner
     */
    public static void hideBanner() {
        if (!isAdEnabled) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) adView.setVisibility(View.GONE);
            }
        });
    }

    ////////////////////////////////////////////////////
   public static  void InterstitialInit() {
        // Built with GameActivity.activity directly rather than the activity field, and loaded at
        // the end of this method.
        interstitial = new InterstitialAd(GameActivity.activity);
        interstitial.setAdUnitId(Ads_adConfig.interstitialID_admob);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.e(TAG, "Admob Interstitial onAdFailedToLoad");
                FirebaseStatisticsNew.firebase_index = 1003;
                FirebaseStatisticsNew.firebase_P1 = 3;
                FirebaseStatisticsNew.Statistics();

                isInterstitialReady_admob = false;

                // Retries after 15 seconds. loadInterstitialAd skips the request if one is already
                // loading or loaded.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                }, 15000);//15秒后重新加载
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                Log.e(TAG, "Admob Interstitial onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.e(TAG, "Admob Interstitial onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                isInterstitialReady_admob = false;

                // The next interstitial is requested 15 seconds after this one closes, so
                // getInterstitialAdReady stays false in between.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                }, 15000);//15秒后重新加载
            }

            @Override
            public void onAdImpression() {
                Log.e(TAG, "Admob Interstitial onAdImpression");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "Admob Interstitial onAdClicked");
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                isInterstitialReady_admob = true;
                Log.e(TAG, "Admob Interstitial onAdLoaded");
            }
        });
        loadInterstitialAd();
    }

    public static void loadInterstitialAd() {
        if (interstitial!=null) {
            // Guards against duplicate requests: nothing is sent while a load is in flight or
            // while an ad is already waiting.
            if (!interstitial.isLoading() && !interstitial.isLoaded()) {
                AdRequest adRequest;
                if (debugMode) {
                    adRequest = new AdRequest.Builder().addTestDevice(deviceID).build();
                } else {
                    adRequest = new AdRequest.Builder().build();
                }
                interstitial.loadAd(adRequest);
            }
        }
    }

    /**
     * Returns true as soon as the show is posted to the UI thread, not when the ad appears. The
     * ready flag is cleared only later, in onAdClosed.
     */
    public static boolean showInterstitial() {
        if (!isAdEnabled) return false;
        // Checks the SDK's own isLoaded state, not the cached flag.
        if (interstitial != null && interstitial.isLoaded()) {
            Log.e(TAG, "Admob Interstitial is showing");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FirebaseStatisticsNew.firebase_index = 1003;
                    FirebaseStatisticsNew.firebase_P1 = 2;
                    FirebaseStatisticsNew.Statistics();

                    interstitial.show();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    ///////////////////////////////video广告///////////////////////
    public static void VideoAdInit() {

        // getRewardedVideoAdInstance returns the SDK's shared rewarded object, and the listener
        // set here receives all of its events.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            //请求成功时调用
            @Override
            public void onRewardedVideoAdLoaded() {
                isADloaded = true;
                isRewardReady_admob = true;
                Log.e(TAG, "Admob RewardedVideo Loaded");
            }

            //颁发奖励时调用
            @Override
            public void onRewarded(RewardItem item) {
                FirebaseStatisticsNew.firebase_index = 1003;
                FirebaseStatisticsNew.firebase_P1 = 4;
                FirebaseStatisticsNew.Statistics();
                isADloaded = true;
                isAdRewarded = true;
                Log.e(TAG, "Admob RewardedVideo onVideoAdReward");
            }

            //当广告打开时调用
            @Override
            public void onRewardedVideoAdOpened() {
                isADloaded = true;
                Log.e(TAG, "Admob RewardedVideo Opened");
            }

            //当广告开始播放时调用。
            @Override
            public void onRewardedVideoStarted() {
                isADloaded = true;
                Log.e(TAG, "Admob RewardedVideo Started");
            }

            //当用户因点击广告而离开应用程序时调用
            @Override
            public void onRewardedVideoAdLeftApplication() {
                isADloaded = true;
                Log.e(TAG, "Admob RewardedVideo onVideoAdLeftApplication clicked");
            }

            //loadAd()当因某种原因无法广告时调用
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                FirebaseStatisticsNew.firebase_index = 1003;
                FirebaseStatisticsNew.firebase_P1 = 5;
                FirebaseStatisticsNew.Statistics();
                // Lowering isADloaded stops VideoAdShow from starting its own reload while this
                // delayed retry is pending.
                isADloaded = false;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoAdLoad();
                    }
                }, 15000);//15秒后重新加载
                Log.e(TAG, "Admob RewardedVideo failedToload code = " + errorCode);
            }

            //当视频播放结束时调用
            @Override
            public void onRewardedVideoCompleted() {
                isADloaded = true;
                Log.e(TAG, "Admob RewardedVideo onRewardedVideoCompleted");
            }

            //用户叉掉广告时调用
            @Override
            public void onRewardedVideoAdClosed() {
                isADloaded = true;
                isRewardReady_admob = false;
                // A new video is requested as soon as this one closes, without the debug test
                // device, before the outcome is reported.
                rewardedVideoAd.loadAd(Ads_adConfig.rewardedID_admob, new AdRequest.Builder().build());

                // Example: if onRewarded fired during playback, isAdRewarded is true and
                // SdkManager.onADSuccess runs. If the user closes early, onRewarded never fires
                // and onADFail runs instead. The flag is then reset for the next video.
                if (isAdRewarded) {
                    SdkManager.onADSuccess();
                } else {
                    SdkManager.onADFail();
                }
                isAdRewarded = false;
                Log.e(TAG, "Admob RewardedVideo Closed");
            }
        });
        rewardedVideoAd.loadAd(Ads_adConfig.rewardedID_admob, new AdRequest.Builder().build());
    }

    public static void VideoAdLoad() {
        // Does nothing if VideoAdInit has not run.
        if (rewardedVideoAd==null)return;
        if (debugMode) {
            rewardedVideoAd.loadAd(Ads_adConfig.rewardedID_admob, new AdRequest.Builder().addTestDevice(deviceID).build());
        } else {
            rewardedVideoAd.loadAd(Ads_adConfig.rewardedID_admob, new AdRequest.Builder().build());
        }
    }

    public static void VideoAdShow() {
        if (!isAdEnabled) return;
        // With no instance, VideoAdLoad returns at once, so this branch only logs.
        if (rewardedVideoAd == null) {
            VideoAdLoad();
            Log.i(TAG, "Admob rewardedVideoAd = null");
            return;
        }

        // Trace: after a load, isADloaded is true, and a show sets it false until later callbacks
        // raise it again. If no video is loaded but isADloaded is true, one reload starts and the
        // flag drops, so repeated calls only log until a callback sets it true. This method never
        // calls SdkManager.
        if (rewardedVideoAd.isLoaded()) {
            Log.e(TAG, "Admob RewardedVideo is showing");
            isADloaded = false;
            rewardedVideoAd.show();
        } else {
            if(isADloaded) {
                isADloaded = false;
                VideoAdLoad();
            }
            Log.i(TAG, "Admob RewardedVideo is not loaded");
        }
    }
}
