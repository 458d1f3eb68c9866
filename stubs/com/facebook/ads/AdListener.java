package com.facebook.ads;

/**
 * Stand-in for Audience Network (an ad service, not served here): the listener of every ad.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
