// Stand-in for Google Mobile Ads (not served here). No ad server exists: loads report no fill
// unless a test sets fill, after which loads fill.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean fill;

    public static void initialize(Context context) {
    }
}
