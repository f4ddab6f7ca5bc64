/*
 * Error callback for one image load. It takes the batch of waiting requests for the cache key out
 * of the loader's in-flight map, records the error on it and hands it to the loader's batch
 * delivery.
 */
package app.image.loading;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageLoadErrorListener implements Response.ErrorListener {

    public final ImageLoader imageLoader;
    public final String cacheKey;

    public ImageLoadErrorListener(final ImageLoader imageLoader, String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        ImageLoader loader = this.imageLoader;
        String key = cacheKey;
        ImageLoader.BatchedImageRequest batchedRequest = loader.inFlightRequests.remove(key);
        // Null means no batch is waiting for this key, so there is nothing to report.
        if (batchedRequest != null) {
            batchedRequest.setError(error);
            loader.batchResponse(key, batchedRequest);
        }
    }
}
