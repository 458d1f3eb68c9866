package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network (an ad service, not served here): a rewarded video, watched to the
 * end and then closed when shown.
 */
public class RewardedVideoAd extends PlacementAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void setRewardData(RewardData rewardData) {
    }

    @Override
    AdListener listener() {
        return listener;
    }

    public void loadAd(boolean failOnCacheFailureIgnored) {
        load();
    }

    public void show() {
        play(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
    }
}
