/*
 * Full-screen callback for the SuperMain interstitial. Showing it clears the stored ad, and
 * dismissing it loads a new one and then opens the next screen. A failure to show does nothing, so
 * navigation happens only on dismissal.
 */
package app.spot;

import com.ralvovio.turkeydatingappsfree.SuperMain;

public final class SuperAdListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final SuperMain main;

    public SuperAdListener(SuperMain main) {
        this.main = main;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError errorCode) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.main.loadInterstitialAd();
        SuperMain.openNextScreen(this.main);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.main.interstitialAd = null;
    }
}
