package com.loveplay.aiwan.sdk;

import com.game.GameActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands the result of a rewarded video back to the game's script.
 */
public class SdkManager {

    // 奖励视频看完，发放奖励
    public static void onADSuccess() {
        evalOnGLThread("SdkManager.onADSuccess()");
    }

    // 奖励视频没有看完或没有广告
    public static void onADFail() {
        evalOnGLThread("SdkManager.onADFail()");
    }

    private static void evalOnGLThread(final String script) {
        GameActivity.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
