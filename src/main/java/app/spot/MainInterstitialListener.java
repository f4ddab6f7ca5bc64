package app.spot;

import com.ralvovio.turkeydatingappsfree.MainActivity;

public final class MainInterstitialListener extends g.c.b.b.a.l {
    public final MainActivity.FirstInterstitialLoadCallback outerListener;

    public MainInterstitialListener(MainActivity.FirstInterstitialLoadCallback callback) {
        this.outerListener = callback;
    }

    @Override
    public void a(g.c.b.b.a.a error) {
    }

    @Override
    public void a() {
        this.outerListener.this$0.loadFirstInterstitial();
    }

    @Override
    public void b() {
        this.outerListener.this$0.firstInterstitialAd = null;
    }
}
