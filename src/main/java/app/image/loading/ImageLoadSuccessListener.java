/*
 * Success callback for one image load. It stores the bitmap in the loader's cache under the key,
 * then removes the waiting batch from the in-flight map, attaches the bitmap and passes it to the
 * loader's batch delivery.
 */
package app.image.loading;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageLoadSuccessListener implements Response.Listener<Bitmap> {

    public final ImageLoader imageLoader;
    public final String cacheKey;

    public ImageLoadSuccessListener(final ImageLoader imageLoader, String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResponse(final Bitmap response) {
        ImageLoader loader = this.imageLoader;
        String key = cacheKey;
        // Caching comes first, so the bitmap is stored even when no batch is still waiting.
        loader.cache.putBitmap(key, response);
        ImageLoader.BatchedImageRequest batchedRequest = loader.inFlightRequests.remove(key);
        if (batchedRequest != null) {
            batchedRequest.responseBitmap = response;
            loader.batchResponse(key, batchedRequest);
        }
    }
}
