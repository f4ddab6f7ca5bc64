/*
 * Full-screen callback for the second interstitial on the main activity. Once shown, the
 * activity's reference to it is cleared. Once dismissed, the message screen opens and a new second
 * interstitial is loaded. A failure to show is ignored.
 */
package app.spot;

import com.ralvovio.turkeydatingappsfree.MainActivity;

public final class MainAdListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MainActivity.startMessageActivity(this.activity);
        this.activity.loadSecondInterstitial();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.activity.secondInterstitialAd = null;
    }
}
