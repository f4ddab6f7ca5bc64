package app.spot;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.ralvovio.turkeydatingappsfree.DetailedActivity;

import g.c.b.b.g.a.im2;
import i.k.b.f_2;

public final class SpotAdClickListener implements View.OnClickListener {
    public final SpotAdapter adapter;
    public final Spot spot;

    public SpotAdClickListener(SpotAdapter spotAdapter, Spot spot) {
        this.adapter = spotAdapter;
        this.spot = spot;
    }

    @Override
    public final void onClick(View view) {
        if (SpotAdapter.isNetworkAvailable(this.adapter)) {
            Intent intent;
            Context context;
            int position = this.adapter.position;
            // Example: counter 0 opens details and becomes 1; counter 1 takes the ad path and
            // returns to 0.
            if (position < 1) {
                SpotAdapter spotAdapter = this.adapter;
                spotAdapter.position = spotAdapter.position + 1;
                intent = new Intent(this.adapter.context, DetailedActivity.class);
                intent.putExtra("image", this.spot.imageId);
                intent.putExtra("message", this.spot.message);
                intent.putExtra("name", this.spot.name);
                intent.putExtra("age", this.spot.city);
                context = this.adapter.context;
                if (context != null) {
                    context.startActivity(intent);
                    return;
                } else {
                    f_2.a();
                    throw null;
                }
            }
            this.adapter.position = 0;
            g.c.b.b.a.m mInterstitialAd = this.adapter.interstitialAd;
            if (mInterstitialAd != null) {
                // A null inner manager throws here rather than skipping the ad.
                im2 adManager = mInterstitialAd.a_4;
                if (adManager == null) {
                    throw null;
                }
                boolean isLoaded = false;
                // A remote failure is logged and treated as not loaded, so the click falls through
                // to opening details.
                try {
                    if (adManager.e != null) {
                        isLoaded = adManager.e.n();
                    }
                } catch (RemoteException e) {
                    g.c.b.b.d.o.d.d("#007 Could not call remote method.", e);
                }
                // When the ad is shown, details are not opened on this click; a new ad is
                // requested for the next one.
                if (isLoaded) {
                    g.c.b.b.a.m mInterstitialAd2 = this.adapter.interstitialAd;
                    if (mInterstitialAd2 != null) {
                        mInterstitialAd2.a();
                        this.adapter.loadAd();
                        return;
                    } else {
                        f_2.b("mInterstitialAd");
                        throw null;
                    }
                }
                // A fresh ad is requested even when none was ready, then details open as if no ad
                // existed.
                this.adapter.loadAd();
                intent = new Intent(this.adapter.context, DetailedActivity.class);
                intent.putExtra("image", this.spot.imageId);
                intent.putExtra("message", this.spot.message);
                intent.putExtra("name", this.spot.name);
                intent.putExtra("age", this.spot.city);
                context = this.adapter.context;
                if (context != null) {
                    context.startActivity(intent);
                    return;
                } else {
                    f_2.a();
                    throw null;
                }
            }
            // Reached only when interstitialAd is null; this always throws.
            f_2.b("mInterstitialAd");
            throw null;
        }
        Toast.makeText(this.adapter.context, "We need network connection to proceed!", 0).show();
    }
}
