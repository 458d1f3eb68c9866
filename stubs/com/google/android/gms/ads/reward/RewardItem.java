package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): the reward of a watched video.
 * No member of it is read.
 */
public class RewardItem {
}
