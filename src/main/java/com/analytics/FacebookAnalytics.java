/*
 * Logs an app event named "event_" plus the index, with the single integer parameter P1, through
 * Facebook's logger.
 */
package com.analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.game.GameActivity;

public class FacebookAnalytics {

    public static void android_statistics(int index, int P1) {
        Bundle bundle = new Bundle();
        bundle.putInt("P1", P1);
        AppEventsLogger.newLogger(GameActivity.activity).logEvent("event_" + index, bundle);
    }
}
