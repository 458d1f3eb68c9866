package com.vungle.warren;

/**
 * Stand-in for the Vungle SDK (an ad service, not served here): the answer to Vungle.loadAd.
 */
public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
