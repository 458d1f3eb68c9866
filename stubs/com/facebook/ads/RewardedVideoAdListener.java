package com.facebook.ads;

/**
 * Stand-in for Audience Network (an ad service, not served here): the rewarded video listener.
 */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
