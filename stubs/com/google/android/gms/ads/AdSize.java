// Stand-in for Google Mobile Ads' banner size: the given width in dp and a standard banner height.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The real height depends on screen size.
        return new AdSize(width, width < 468 ? 50 : width < 728 ? 60 : 90);
    }
}
