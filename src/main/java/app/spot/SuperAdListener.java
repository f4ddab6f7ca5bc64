package app.spot;

import com.ralvovio.turkeydatingappsfree.SuperMain;

public final class SuperAdListener extends g.c.b.b.a.l {
    public final SuperMain.InterstitialLoadCallback outerListener;

    public SuperAdListener(SuperMain.InterstitialLoadCallback callback) {
        this.outerListener = callback;
    }

    @Override
    public void a(g.c.b.b.a.a errorCode) {
    }

    @Override
    public void a() {
        this.outerListener.this$0.loadInterstitialAd();
        SuperMain.openNextScreen(this.outerListener.this$0);
    }

    @Override
    public void b() {
        this.outerListener.this$0.interstitialAd = null;
    }
}
