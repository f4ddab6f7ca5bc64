/*
 * Full-screen callback for the first interstitial on the main activity. Showing it clears the
 * activity's reference, dismissing it loads a replacement, and a failure to show is ignored.
 */
package app.spot;

import com.ralvovio.turkeydatingappsfree.MainActivity;

public final class MainInterstitialListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.loadFirstInterstitial();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.activity.firstInterstitialAd = null;
    }
}
