package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network (an ad service, not served here): initialization only lets the
 * code run.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
