// Stand-in for MoPub's network response listener.
package com.mopub.network;

public class MoPubResponse {
    public interface Listener<T> {
        void onResponse(T response);

        void onErrorResponse(MoPubNetworkError networkError);
    }
}
