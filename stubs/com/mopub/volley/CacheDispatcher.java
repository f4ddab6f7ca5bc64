// Stand-in for MoPub's volley cache dispatcher: it holds the network queue that requests the
// cache cannot answer are put on.
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher {
    public final BlockingQueue<Request<?>> networkQueue;

    public CacheDispatcher(BlockingQueue<Request<?>> networkQueue) {
        this.networkQueue = networkQueue;
    }
}
