// Stand-in for MoPub's network error.
package com.mopub.network;

public class MoPubNetworkError extends Exception {
    public MoPubNetworkError(String message) {
        super(message);
    }
}
