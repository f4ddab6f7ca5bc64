// Stand-in for MoPub's interstitial. A load reports after MoPub.LOAD_MILLIS on the main thread:
// loaded when MoPub.fill, else NO_FILL. A ready ad's show() reports shown, then dismissed as if the
// user closed it.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener listener;
    private boolean ready;

    /**
     * The activity and ad unit are ignored in this stub, while MoPub uses them to request the ad
     * and to show it.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ready = MoPub.fill;
            if (listener == null) return;
            if (ready) listener.onInterstitialLoaded(this);
            else listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        }, MoPub.LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) return false;
        ready = false;
        InterstitialAdListener shownTo = listener;
        if (shownTo != null) {
            shownTo.onInterstitialShown(this);
            new Handler(Looper.getMainLooper()).post(() -> shownTo.onInterstitialDismissed(this));
        }
        return true;
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
