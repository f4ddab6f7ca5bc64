// Stand-in for MoPub's volley image loader: its cache, its in-flight batches by cache key, and
// batchResponse(key, batch), which hands a finished batch's bitmap or error on to the listeners
// waiting on it.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageLoader {
    public interface ImageCache {
        void putBitmap(String key, Bitmap bitmap);
    }

    public interface ImageListener extends Response.Listener<Bitmap>, Response.ErrorListener {
    }

    /** A request in flight and the listeners waiting on it. */
    public static class BatchedImageRequest {
        public Bitmap responseBitmap;
        public final List<ImageListener> listeners = new ArrayList<>();
        private VolleyError error;

        public void setError(VolleyError error) {
            this.error = error;
        }
    }

    public final ImageCache cache;
    public final HashMap<String, BatchedImageRequest> inFlightRequests = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        this.cache = cache;
    }

    /**
     * This delivers to listeners at once on the calling thread, while Volley batches responses and
     * posts them later.
     */
    public void batchResponse(String key, BatchedImageRequest batch) {
        for (ImageListener listener : batch.listeners) {
            if (batch.error != null) listener.onErrorResponse(batch.error);
            else listener.onResponse(batch.responseBitmap);
        }
    }
}
