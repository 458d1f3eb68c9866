/*
 * Launches the activity named by the package's launch intent and calls AdsManager's entry points
 * in the order the game's script would, printing both readiness values. The main looper is idled
 * after start and after each show, so posted ad answers and playbacks run. The activity then goes
 * through pause, resume and destroy.
 */
package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.adsdk.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android does and plays the script's part: the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        // Set before launch so the start-up log lines reach standard output too.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.game");
        Class<? extends GameActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(GameActivity.class);
        ActivityController<? extends GameActivity> game = Robolectric.buildActivity(launcher, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("isIntertistAdReady = " + AdsManager.isIntertistAdReady());
        System.out.println("isRewardAdReady = " + AdsManager.isRewardAdReady());
        AdsManager.showBanner();
        AdsManager.hideBanner();
        AdsManager.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        AdsManager.showInterstitial();
        AdsManager.VideoAdShow();
        shadowOf(Looper.getMainLooper()).idle();

        game.pause().resume().pause().stop().destroy();
    }
}
