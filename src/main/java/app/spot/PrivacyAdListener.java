package app.spot;

import com.ralvovio.turkeydatingappsfree.NewPrivacyPolicy;

public final class PrivacyAdListener extends g.c.b.b.a.l {
    public final NewPrivacyPolicy.InterstitialLoadCallback outerListener;

    public PrivacyAdListener(NewPrivacyPolicy.InterstitialLoadCallback callback) {
        this.outerListener = callback;
    }

    @Override
    public void a(g.c.b.b.a.a error) {
    }

    @Override
    public void a() {
        NewPrivacyPolicy.openMainActivity(this.outerListener.this$0);
        this.outerListener.this$0.loadInterstitial();
    }

    @Override
    public void b() {
        this.outerListener.this$0.interstitialAd = null;
    }
}
