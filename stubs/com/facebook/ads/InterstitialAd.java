package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network (an ad service, not served here): an interstitial, displayed and
 * then dismissed when shown.
 */
public class InterstitialAd extends PlacementAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }

    public void loadAd() {
        load();
    }

    public void show() {
        play(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }
}
