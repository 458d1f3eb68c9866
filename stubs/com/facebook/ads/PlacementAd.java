package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for Audience Network (an ad service, not served here): what the interstitial and the
 * rewarded video share. A request with a placement id is filled, one without fails; the answer
 * comes later on the main looper, to the listener set by then. A loaded ad expires an hour after it
 * loaded. A shown ad is used up, and a destroyed one delivers nothing more.
 */
abstract class PlacementAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final long LIFETIME_MS = 60 * 60 * 1000;
    private final String placementId;
    private boolean loaded;
    private long loadedAt;
    private boolean destroyed;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    abstract AdListener listener();

    void load() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener() == null) return;
                if (placementId == null || placementId.isEmpty()) {
                    listener().onError(PlacementAd.this, new AdError("placement id is empty"));
                } else {
                    loaded = true;
                    loadedAt = SystemClock.elapsedRealtime();
                    listener().onAdLoaded(PlacementAd.this);
                }
            }
        });
    }

    void play(Runnable playback) {
        if (!loaded) return;
        loaded = false;
        post(playback);
    }

    private void post(final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) runnable.run();
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return loaded && SystemClock.elapsedRealtime() - loadedAt >= LIFETIME_MS;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
