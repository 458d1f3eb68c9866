/*
 * Launcher activity that publishes itself in the static activity field and forwards each lifecycle
 * step to AdsManager.
 */
package com.game;

import android.os.Bundle;

import com.adsdk.AdsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity. The ad wrappers read it as GameActivity.activity.
 */
public class GameActivity extends Cocos2dxActivity {
    public static GameActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before AdsManager.init, because the ad wrappers read this field as their
        // context.
        activity = this;
        AdsManager.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsManager.pause();
    }

    @Override
    protected void onDestroy() {
        // Ads are torn down before the activity itself is destroyed.
        AdsManager.destroy();
        super.onDestroy();
    }
}
