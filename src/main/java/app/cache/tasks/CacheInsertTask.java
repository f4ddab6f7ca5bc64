/*
 * Hands one request to the dispatcher's network queue when run, waiting until the queue accepts
 * it.
 */
package app.cache.tasks;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

public class CacheInsertTask implements Runnable {

    public final CacheDispatcher dispatcher;
    public final Request request;

    public CacheInsertTask(CacheDispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            dispatcher.networkQueue.put(request);
        } catch (InterruptedException e) {
            // An interrupt while waiting drops the request; setting the flag again lets the
            // calling thread still see the interrupt that catching it cleared.
            Thread.currentThread().interrupt();
        }
    }
}
