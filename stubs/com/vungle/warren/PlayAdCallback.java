package com.vungle.warren;

/**
 * Stand-in for the Vungle SDK (an ad service, not served here): what happens to an ad that
 * Vungle.playAd plays.
 */
public interface PlayAdCallback {
    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);
}
