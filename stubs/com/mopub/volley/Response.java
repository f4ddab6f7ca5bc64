// Stand-in for MoPub's volley response listeners.
package com.mopub.volley;

public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
