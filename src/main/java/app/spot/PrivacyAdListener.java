/*
 * Full-screen callback for the privacy screen's interstitial. Showing it clears the stored ad, and
 * dismissing it opens the main activity and loads the next ad. A failure to show is ignored, so no
 * navigation happens.
 */
package app.spot;

import com.ralvovio.turkeydatingappsfree.NewPrivacyPolicy;

public final class PrivacyAdListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final NewPrivacyPolicy activity;

    public PrivacyAdListener(NewPrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.openMainActivity();
        this.activity.loadInterstitial();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.activity.interstitialAd = null;
    }
}
