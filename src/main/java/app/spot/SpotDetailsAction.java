/*
 * Ad listener tied to one spot. When the ad closes, it opens the detail screen with the spot's
 * image id, message, name and city as extras, the city under the key "age", so the details follow
 * the ad.
 */
package app.spot;

import android.content.Context;
import android.content.Intent;

import com.ralvovio.turkeydatingappsfree.DetailedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpotDetailsAction extends com.google.android.gms.ads.AdListener {
    public final SpotAdapter adapter;
    public final Spot spot;

    public SpotDetailsAction(SpotAdapter spotAdapter, Spot spot) {
        this.adapter = spotAdapter;
        this.spot = spot;
    }

    @Override
    public void onAdClosed() {
        // Built from the adapter's context at the moment the ad closes, not when the listener was
        // created.
        Intent intent = new Intent(adapter.context, DetailedActivity.class);
        intent.putExtra("image", spot.imageId);
        intent.putExtra("message", spot.message);
        intent.putExtra("name", spot.name);
        intent.putExtra("age", spot.city);
        Context context = adapter.context;
        if (context != null) {
            context.startActivity(intent);
        } else {
            // Without a context this always throws, since throw null follows even if throwNpe
            // returns.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
