// Stand-in for Google Mobile Ads' older interstitial. A load reports after MobileAds.LOAD_MILLIS on
// the main thread to the listener set by then; a loaded ad's show() reports opened, then closed as
// if the user closed it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    /** The request of the latest load. */
    public AdRequest request;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = MobileAds.fill;
            if (adListener == null) return;
            if (loaded) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }, MobileAds.LOAD_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        AdListener listener = adListener;
        if (listener == null) return;
        listener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
    }
}
