/*
 * Robolectric tests that launch the game from its launch intent and drive AdsManager through
 * banner, interstitial and rewarded flows. Most assertions count ShadowLog lines. Virtual time on
 * the main looper is advanced so that the stubs' posted load answers, the playbacks and the
 * 15-second retries all run.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.adsdk.Ads_adConfig;
import com.adsdk.Ads_admob;
import com.adsdk.Ads_facebook;
import com.adsdk.Ads_vungle;
import com.adsdk.AdsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The log text expected when SdkManager hands its two scripts to evalString.
     */
    private static final String SUCCESS = "evalString SdkManager.onADSuccess()";
    private static final String FAIL = "evalString SdkManager.onADFail()";

    private ActivityController<GameActivity> controller;

    /** Static fields outlive a test in the sandbox: each test begins from the shipped values. */
    @Before
    public void resetWrappers() {
        Ads_admob.isAdEnabled = true;
        Ads_admob.adView = null;
        Ads_admob.interstitial = null;
        Ads_admob.rewardedVideoAd = null;
        Ads_admob.isBannerLoaded = false;
        Ads_admob.isInterstitialReady_admob = false;
        Ads_admob.isRewardReady_admob = false;
        Ads_admob.isADloaded = false;
        Ads_admob.isAdRewarded = false;
        Ads_facebook.isAdEnabled = false;
        Ads_facebook.adView = null;
        Ads_facebook.isBannerLoaded = false;
        Ads_facebook.isInterstitialReady_facebook = false;
        Ads_facebook.isRewardReady_facebook = false;
        Ads_facebook.isAdRewarded = false;
        Ads_vungle.isAdEnabled = false;
        AdsManager.isLastTimeShowed = 0;
        AdsManager.bannerPublisher = 0;
        // Tests set this id to "" to make AdMob's rewarded load fail, so it is restored here.
        Ads_adConfig.rewardedID_admob = "YOUR_ADMOB_REWARDED_ID";
    }

    @After
    public void finishGame() {
        // Tests that destroy the activity themselves null the controller, so it is not destroyed
        // twice.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Starts the game as Android does, from the launch intent of its package. */
    private void startGame() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.game");
        assertNotNull(launch);
        // Checks that the manifest's launcher is GameActivity itself.
        assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives create, start and resume, so AdsManager.init and AdsManager.resume have
        // both run before the test body.
        controller = Robolectric.buildActivity(GameActivity.class, launch).setup();
    }

    private static void idle(int seconds) {
        // Advances the virtual clock and runs the tasks due by then. idle(0) runs only what is
        // already due, such as the stubs' posted load answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static long logged(String text) {
        // A substring match, so "facebook.banner loadfailed" counts both the first failure and its
        // retry.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    @Test
    public void startLoadsAdMobAndLifecycleReachesIt() {
        startGame();
        idle(0);

        assertNotNull(Ads_admob.adView.getParent());
        assertEquals(View.GONE, Ads_admob.adView.getVisibility());
        assertEquals(1, AdsManager.isIntertistAdReady());
        assertEquals(1, AdsManager.isRewardAdReady());

        ShadowLog.clear();
        // setup's resume happened before the log was cleared. That leaves two pauses, one resume
        // and one destroy to count.
        controller.pause().resume().pause().stop().destroy();
        controller = null;
        assertEquals(2, logged("adview.pause"));
        assertEquals(1, logged("adview.resume"));
        assertEquals(1, logged("adview.destroy"));
    }

    @Test
    public void bannerShowsWithAnalyticsAndHides() {
        startGame();
        idle(0);

        AdsManager.showBanner();
        assertEquals(View.VISIBLE, Ads_admob.adView.getVisibility());
        // Showing the banner logs event_1003 with P1=0.
        assertEquals(1, logged("logEvent event_1003 Bundle[{P1=0}]"));

        AdsManager.hideBanner();
        assertEquals(View.GONE, Ads_admob.adView.getVisibility());
    }

    @Test
    public void interstitialShowsEveryOtherCallAndReloadsAfterClose() {
        startGame();
        idle(0);

        AdsManager.showInterstitial();
        // The counter alternates: 1 after this call, 0 after the next.
        assertEquals(1, AdsManager.isLastTimeShowed);
        assertEquals(1, logged("logEvent event_1005"));
        idle(0);
        assertEquals(1, logged("Admob Interstitial onAdOpened"));
        assertFalse(Ads_admob.getInterstitialAdReady());

        // This second call shows nothing; the single "is showing" line confirms that only the
        // first call played.
        AdsManager.showInterstitial();
        assertEquals(0, AdsManager.isLastTimeShowed);
        assertEquals(1, logged("Admob Interstitial is showing"));

        // The reload after close lands at exactly 15 seconds: not ready after 14, ready after 14 +
        // 1.
        idle(14);
        assertFalse(Ads_admob.getInterstitialAdReady());
        idle(1);
        assertTrue(Ads_admob.getInterstitialAdReady());
    }

    @Test
    public void watchedRewardedVideoReachesTheGame() {
        startGame();
        idle(0);

        AdsManager.VideoAdShow();
        assertEquals(1, logged("logEvent event_1006"));
        idle(0);
        // Playback ends with the reward reaching the game and event_1003 logged with P1=4.
        assertEquals(1, logged(SUCCESS));
        assertEquals(1, logged("logEvent event_1003 Bundle[{P1=4}]"));
        // Ready again within the same idle, so the reload must be requested as soon as the video
        // closes.
        assertTrue(Ads_admob.getRewardAdReady());
    }

    @Test
    public void failedRewardedLoadFailsTheVideoAndIsRetriedFifteenSecondsLater() {
        Ads_adConfig.rewardedID_admob = "";
        startGame();
        idle(0);
        assertEquals(0, AdsManager.isRewardAdReady());
        // The failed rewarded load is logged as event_1003 with P1=5.
        assertEquals(1, logged("logEvent event_1003 Bundle[{P1=5}]"));

        AdsManager.VideoAdShow();
        // With no video ready the game gets the failure at once, and event_1006 is not logged.
        assertEquals(1, logged(FAIL));
        assertEquals(0, logged("logEvent event_1006"));

        // The id is restored before the retry fires, so the attempt at 15 seconds succeeds.
        Ads_adConfig.rewardedID_admob = "YOUR_ADMOB_REWARDED_ID";
        idle(14);
        assertEquals(0, AdsManager.isRewardAdReady());
        idle(1);
        assertEquals(1, AdsManager.isRewardAdReady());
    }

    @Test
    public void audienceNetworkComesFirstForInterstitialsAndRewardsWhenAdMobHasNone() {
        Ads_facebook.isAdEnabled = true;
        Ads_adConfig.rewardedID_admob = "";
        startGame();
        idle(0);
        assertTrue(Ads_facebook.getInterstitialAdReady());
        assertTrue(Ads_facebook.getRewardAdReady());

        // Audience Network is shown first even though AdMob also has an interstitial ready, which
        // stays ready afterwards.
        AdsManager.showInterstitial();
        assertEquals(1, logged("facebook Interstitial is showing"));
        assertTrue(Ads_admob.getInterstitialAdReady());

        AdsManager.VideoAdShow();
        idle(0);
        assertEquals(1, logged(SUCCESS));
        assertTrue(Ads_facebook.getRewardAdReady());

        // An hour of virtual time reaches the Audience Network stub's one-hour lifetime, so its
        // loaded video counts as invalidated. AdMob's rewarded retries keep failing on the empty
        // id meanwhile.
        idle(60 * 60);
        assertEquals(0, AdsManager.isRewardAdReady());
        AdsManager.VideoAdShow();
        assertEquals(1, logged(FAIL));

        Ads_facebook.initBanner();
        idle(0);
        assertEquals(1, logged("facebook.banner loadfailed :placement id is empty"));
        idle(15);
        // The banner fails on an empty placement id and is retried after 15 seconds, giving two
        // failure lines.
        assertEquals(2, logged("facebook.banner loadfailed"));
    }

    @Test
    public void vungleServesInterstitialsAndRewardsWhenEnabled() {
        Ads_vungle.isAdEnabled = true;
        // With AdMob off and Audience Network off from the reset, readiness comes from Vungle
        // alone.
        Ads_admob.isAdEnabled = false;
        startGame();
        idle(0);
        assertEquals(1, AdsManager.isIntertistAdReady());
        assertEquals(1, AdsManager.isRewardAdReady());

        AdsManager.showInterstitial();
        assertEquals(1, logged("vungle Interstitial is showing"));
        // Right after play starts, the interstitial placement is no longer playable.
        assertFalse(Ads_vungle.getInterstitialAdReady());

        AdsManager.VideoAdShow();
        idle(0);
        assertEquals(1, logged(SUCCESS));
        // The reload in onAdEnd has made the interstitial playable again.
        assertTrue(Ads_vungle.getInterstitialAdReady());
        assertTrue(Ads_vungle.getRewardAdReady());
    }
}
