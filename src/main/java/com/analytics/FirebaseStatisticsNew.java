package com.analytics;

import android.os.Bundle;

import com.game.GameActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Callers set firebase_index and firebase_P1, then call Statistics() to log that event.
 */
public class FirebaseStatisticsNew {
    public static int firebase_index = 0;
    public static int firebase_P1 = 0;

    public static void Statistics() {
        Bundle bundle = new Bundle();
        bundle.putInt("P1", firebase_P1);
        FirebaseAnalytics.getInstance(GameActivity.activity).logEvent("event_" + firebase_index, bundle);
    }
}
