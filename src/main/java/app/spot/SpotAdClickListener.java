/*
 * Handles a tap on a spot in the list. Without a network it only shows a toast. With one, it uses
 * the adapter's position field as a tap counter: the first tap opens the detail screen, and the
 * next resets the counter and shows the interstitial if it is loaded. If no ad is ready, it
 * requests one and opens the details directly. The spot's image id, message, name and city travel
 * as intent extras.
 */
package app.spot;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvovio.turkeydatingappsfree.DetailedActivity;

import kotlin.jvm.internal.Intrinsics;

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
            // Starting from 0, the first tap passes this test and sets the counter to 1. The
            // second tap fails it, resets the counter to 0 and tries the ad, so every second tap
            // tries the ad.
            if (position < 1) {
                SpotAdapter spotAdapter = this.adapter;
                spotAdapter.position = spotAdapter.position + 1;
                intent = new Intent(this.adapter.context, DetailedActivity.class);
                intent.putExtra("image", this.spot.imageId);
                intent.putExtra("message", this.spot.message);
                intent.putExtra("name", this.spot.name);
                // The city goes under the key "age", so the receiving screen must read that key to
                // get it.
                intent.putExtra("age", this.spot.city);
                context = this.adapter.context;
                if (context != null) {
                    context.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            this.adapter.position = 0;
            com.google.android.gms.ads.InterstitialAd mInterstitialAd = this.adapter.mInterstitialAd;
            if (mInterstitialAd != null) {
                boolean isLoaded = mInterstitialAd.isLoaded();
                if (isLoaded) {
                    com.google.android.gms.ads.InterstitialAd mInterstitialAd2 = this.adapter.mInterstitialAd;
                    if (mInterstitialAd2 != null) {
                        // Showing the ad returns without opening details here, and a new ad load
                        // starts right away.
                        mInterstitialAd2.show();
                        this.adapter.loadAd();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                        throw null;
                    }
                }
                // With no ad ready, a new load is requested and the user goes straight to details,
                // so the tap is not lost.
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
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // Reached only when mInterstitialAd is null; this always throws.
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
        Toast.makeText(this.adapter.context, "We need network connection to proceed!", Toast.LENGTH_SHORT).show();
    }
}
