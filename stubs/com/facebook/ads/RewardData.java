package com.facebook.ads;

/**
 * Stand-in for Audience Network (an ad service, not served here): the user and reward of a
 * rewarded video, which only holds what it is given.
 */
public class RewardData {
    private final String userId;
    private final String currency;

    public RewardData(String userId, String currency) {
        this.userId = userId;
        this.currency = currency;
    }
}
