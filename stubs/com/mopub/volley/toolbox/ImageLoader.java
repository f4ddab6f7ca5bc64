// Stand-in for MoPub's volley image loader: its cache c, its in-flight batches d by cache key, and
// a(key, batch), which hands a finished batch's bitmap or error on to the listeners waiting on it.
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
    public static class c {
        public Bitmap b;
        public final List<ImageListener> listeners = new ArrayList<>();
        private VolleyError error;

        public void setError(VolleyError error) {
            this.error = error;
        }
    }

    public final ImageCache c;
    public final HashMap<String, c> d = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        this.c = cache;
    }

    public void a(String key, c batch) {
        for (ImageListener listener : batch.listeners) {
            if (batch.error != null) listener.onErrorResponse(batch.error);
            else listener.onResponse(batch.b);
        }
    }
}
