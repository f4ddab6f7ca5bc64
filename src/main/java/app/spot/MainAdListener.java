package app.spot;

import com.ralvovio.turkeydatingappsfree.MainActivity;

public final class MainAdListener extends g.c.b.b.a.l {
    public final MainActivity.SecondInterstitialLoadCallback outerListener;

    public MainAdListener(MainActivity.SecondInterstitialLoadCallback callback) {
        this.outerListener = callback;
    }

    @Override
    public void a(g.c.b.b.a.a error) {
    }

    @Override
    public void a() {
        MainActivity.startMessageActivity(this.outerListener.this$0);
        this.outerListener.this$0.loadSecondInterstitial();
    }

    @Override
    public void b() {
        this.outerListener.this$0.secondInterstitialAd = null;
    }
}
