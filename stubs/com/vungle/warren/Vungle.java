package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Vungle SDK (an ad service, not served here). Each answer comes later on the
 * main looper. Init with an empty app id fails; a placement with an id loads and one
 * without fails. A played ad is used up and watched to the end; one that is not loaded does not
 * play.
 */
public class Vungle {
    private static final Set<String> loadedPlacements = new HashSet<>();

    public static void init(final String appId, Context context, final InitCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    callback.onError(new IllegalArgumentException("app id is empty"));
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    callback.onError(placementId, new IllegalArgumentException("placement id is empty"));
                } else {
                    loadedPlacements.add(placementId);
                    callback.onAdLoad(placementId);
                }
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loadedPlacements.contains(placementId);
    }

    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        if (!loadedPlacements.remove(placementId)) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAdEnd(placementId, true, false);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
