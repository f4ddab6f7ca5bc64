// Stand-in for MoPub's volley error.
package com.mopub.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
