// Stand-in for the MoPub SDK (not served here): no ad server exists, so a MoPub interstitial's load
// reports after LOAD_MILLIS, no fill unless a test sets fill. The lifecycle calls have nothing to do.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;

public class MoPub {
    public static final long LOAD_MILLIS = 500;
    public static boolean fill;

    /**
     * This never calls the listener, unlike the SDK.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, Object initializationListener) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
