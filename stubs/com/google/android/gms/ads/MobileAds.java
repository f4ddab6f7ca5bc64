// Stand-in for Google Mobile Ads (not served here). No ad server exists: a load reports after
// LOAD_MILLIS on the main thread, no fill unless a test sets fill, after which loads fill.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final long LOAD_MILLIS = 500;
    public static boolean fill;

    public static void initialize(Context context) {
    }
}
